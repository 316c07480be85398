package com.bratevan.net.data.main.welcome

/**
 * The welcome flow's texts, in the app's current language.
 */
interface MainWelcomeStringResourcesProvider {

    fun getEmptyEmailError(): String
}
