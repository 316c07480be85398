/*
 * One-shot drawer listener: when the drawer finishes closing, it removes itself from the
 * activity's DrawerLayout and runs onClosed. Both lateinit properties must be set before the
 * listener is registered.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

internal class CloseDrawerWithActionListener : DrawerLayout.DrawerListener {

    lateinit var activity: AppActivity
    lateinit var onClosed: () -> Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {
        activity.drawerLayout().removeDrawerListener(this)
        onClosed.invoke()
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
