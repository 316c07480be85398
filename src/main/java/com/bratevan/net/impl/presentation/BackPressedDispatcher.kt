/*
 * Routes the system back action in AppActivity: an open start drawer closes first, then the
 * visible fragment may consume it, else the router exits.
 */
package com.bratevan.net.impl.presentation

import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import belrevia.core.utils.presentation.common.FragmentBackButtonListener

internal fun AppActivity.registerBackPressedCallback() {
    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                drawerLayout().isDrawerOpen(Gravity.START) -> drawerLayout().closeDrawer(Gravity.START)
                else -> {
                    val currentFragment = supportFragmentManager.fragments.find { it.isVisible }

                    // Only a true return stops here; fragments without the listener fall through
                    // to exit.
                    if ((currentFragment as? FragmentBackButtonListener)?.onBackPressed() == true) {
                        return
                    }

                    router().exit()
                }
            }
        }
    })
}
