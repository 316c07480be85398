/*
 * Syncs the navigation drawer with the current screen: each fragment type maps to a drawer menu
 * item, which is checked while the drawer is unlocked, and unmapped screens uncheck every item and
 * lock the drawer closed. syncDrawerMenuState applies this once to the flow's current value, while
 * startDrawerMenuNavSync repeats it for every emission in the lifecycle scope. Both hold their own
 * copy of the mapping, so a new drawer screen must be added to each.
 */
package com.bratevan.net.impl.presentation

import android.view.Menu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.ui.fragments.main.GiftsFragment
import com.bratevan.net.ui.fragments.main.MyGuestsFragment as GuestsFragment
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.polls.PollsFragment
import com.bratevan.net.ui.fragments.main.SettingsFragment
import belrevia.feature.feature_my_photo.impl.presentation.MyPhotoFragment
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import il.co.dateland.R
import kotlinx.coroutines.launch

internal fun AppActivity.syncDrawerMenuState() {
    // Reads the flow's value once without suspending; a null or cleared weak reference gives null
    // and locks the drawer.
    val currentFragment = currentFragmentFlow().value?.get()
    val id = when (currentFragment) {
        is SearchMembersFragment -> R.id.drawer_search
        is GameOfSympathyContainerFragment -> R.id.drawer_game_of_sympathy
        is DialogsFragment -> R.id.drawer_message
        is MyPhotoFragment -> R.id.drawer_photo
        is LikesFragment -> R.id.drawer_sympathy
        is GuestsFragment -> R.id.drawer_guest
        is PollsFragment -> R.id.drawer_polls
        is GiftsFragment -> R.id.drawer_gifts
        is SettingsFragment -> R.id.drawer_settings
        is HelpFragment -> R.id.drawer_help
        else -> null
    }

    // For example, on an unmapped fragment every item is unchecked so no entry looks selected, and
    // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open.
    if (id == null) {
        // Built here and invoked at once
        val resetDrawerMenu = {
            val menu = navigationView().menu
            menu.uncheckMenuItems()
            drawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        resetDrawerMenu()
    } else {
        // Unlocks in case an earlier unmapped screen locked the drawer.
        drawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        navigationView().menu.findItem(id)?.isChecked = true
    }
}

/**
 * On a non-null NavigationView, turns off the vertical scrollbar of its first child when that
 * child is a RecyclerView; a null receiver does nothing.
 */
fun NavigationView?.hideScrollBarIfRecycler() {
    if (this != null) {
        isVerticalScrollBarEnabled
        if (getChildAt(0) is RecyclerView) {
            getChildAt(0).isVerticalScrollBarEnabled = false
        }
    }
}

internal fun AppActivity.startDrawerMenuNavSync() {
    lifecycleScope.launch {
        // Runs until the lifecycle scope is cancelled, applying the same mapping as
        // syncDrawerMenuState to each emitted fragment.
        currentFragmentFlow().collect { fragmentWeakRef ->
            val currentFragment = fragmentWeakRef?.get()
            val id = when (currentFragment) {
                is SearchMembersFragment -> R.id.drawer_search
                is GameOfSympathyContainerFragment -> R.id.drawer_game_of_sympathy
                is DialogsFragment -> R.id.drawer_message
                is MyPhotoFragment -> R.id.drawer_photo
                is LikesFragment -> R.id.drawer_sympathy
                is GuestsFragment -> R.id.drawer_guest
                is PollsFragment -> R.id.drawer_polls
                is GiftsFragment -> R.id.drawer_gifts
                is SettingsFragment -> R.id.drawer_settings
                is HelpFragment -> R.id.drawer_help
                else -> null
            }

            if (id == null) {
                val menu = navigationView().menu
                menu.uncheckMenuItems()
                drawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                drawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                navigationView().menu.findItem(id)?.isChecked = true
            }
        }
    }
}

/**
 * Unchecks each item by index from 0 to size() - 1; an empty menu does nothing.
 */
private fun Menu.uncheckMenuItems() {
    for (i in 0 until size()) {
        getItem(i).isChecked = false
    }
}
