/*
 * Resolves the empty-email error message from string resources through ContextHolder, implementing
 * MainWelcomeStringResourcesProvider.
 */
package com.bratevan.net.data.main.welcome

import com.bratevan.net.ContextHolder
import il.co.dateland.R

class MainWelcomeStringResourcesProviderImpl(
    private val contextHolder: ContextHolder
) : MainWelcomeStringResourcesProvider {

    override fun getEmptyEmailError(): String {
        return contextHolder.getString(R.string.common_errors_empty_email)
    }
}
