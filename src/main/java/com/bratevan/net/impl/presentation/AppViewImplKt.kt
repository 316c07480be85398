/*
 * Helpers that write counts into the action views of drawer menu items and into the badge
 * drawables of bottom bar tabs; the app view's renderers call them.
 */
@file:JvmName("AppViewImplKt")

package com.bratevan.net.impl.presentation

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.presentation.main.drawables.BottomBarIconWithBadgeDrawable
import il.co.dateland.R

/**
 * Writes to the count_text TextView inside the item's action view. A count of 3 shows "3", while 0
 * or a negative count clears the text and hides the whole action view. Items without an action
 * view are left as they are.
 */
internal fun NavigationView.setDrawerItemCount(itemId: Int, count: Int) {
    menu.findItem(itemId)?.actionView?.let { countView ->
        countView.findViewById<TextView>(R.id.count_text)?.text =
            if (count > 0) count.toString() else null

        countView.isVisible = count > 0
    }
}

/**
 * The balance is shown for any value, including 0 and negatives, and its visibility is never
 * changed; unlike setDrawerItemCount, this requires the action view to contain count_text.
 */
internal fun NavigationView.setDrawerBalance(count: Int) {
    menu.findItem(R.id.drawer_balance)?.actionView?.let { countView ->
        countView.findViewById<TextView>(R.id.count_text).text = count.toString()
    }
}

/**
 * Does nothing when the item is missing or its icon was not replaced with a
 * BottomBarIconWithBadgeDrawable.
 */
internal fun BottomNavigationView.setBottomBarBadgeCount(itemId: Int, count: Int) {
    val item = menu.findItem(itemId) ?: return
    if (item.icon !is BottomBarIconWithBadgeDrawable) return

    (getChildAt(0) as BottomNavigationMenuView).let { view ->
        // Position of the tab inside the bottom bar
        val index = when (itemId) {
            // Only messages (tab 1) and guests (tab 2) are mapped. Any other id gets a null index,
            // so neither the icon resize nor the badge update happens.
            R.id.bottom_bar_messages -> 1
            R.id.bottom_bar_guests -> 2
            else -> null
        }

        index?.let { tabIndex ->
            view.getChildAt(tabIndex)
                .findViewById<ImageView>(com.appsflyer.R.id.navigation_bar_item_icon_view)
                ?.also {
                    // Every call sets the tab's icon view to a square of
                    // bottom_navigation_icon_size pixels before the badge count is updated.
                    val iconSize = it.resources
                        .getDimensionPixelSize(R.dimen.bottom_navigation_icon_size)

                    (it.layoutParams as FrameLayout.LayoutParams)
                        .also { params ->
                            params.width = iconSize
                            params.height = iconSize
                            it.layoutParams = params
                        }
                }
            (item.icon as BottomBarIconWithBadgeDrawable).setBadgeCount(count)
        }
    }
}
