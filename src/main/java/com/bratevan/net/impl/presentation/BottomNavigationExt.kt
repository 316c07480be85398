/*
 * Keeps the bottom navigation bar in step with the current screen: it collects currentFragmentFlow
 * in the lifecycle scope and maps each fragment type to a menu item id, hiding the bar when none
 * matches.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.ui.fragments.main.MyGuestsFragment as GuestsFragment
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import il.co.dateland.R
import kotlinx.coroutines.launch

internal fun AppActivity.startBottomNavigationMenuNavSync() {
    lifecycleScope.launch {
        // A null or cleared weak reference yields a null fragment, which hides the bar.
        currentFragmentFlow().collect { fragmentWeakRef ->
            val currentFragment = fragmentWeakRef?.get()
            val id = when (currentFragment) {
                is SearchMembersFragment -> R.id.bottom_bar_search
                is GameOfSympathyContainerFragment -> R.id.bottom_bar_game_of_sympathy
                is DialogsFragment -> R.id.bottom_bar_messages
                is GuestsFragment -> R.id.bottom_bar_guests
                is MyProfileFragment -> R.id.bottom_bar_my_profile
                else -> null
            }

            if (id == null) {
                bottomNavigationView().visibility = View.GONE
            } else {
                bottomNavigationView().visibility = View.VISIBLE
                // The safe call skips checking when the id is absent from the menu.
                bottomNavigationView().menu.findItem(id)?.isChecked = true
            }
        }
    }
}
