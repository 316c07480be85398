package com.bratevan.net.presentation.main.navigation

import com.bratevan.net.mvp.models.DeepLinkingDataModel
import com.bratevan.net.ui.fragments.main.ContactsFragment_
import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment_
import com.bratevan.net.ui.fragments.main.GiftsFragment_
import com.bratevan.net.ui.fragments.main.HelpFragment_
import com.bratevan.net.ui.fragments.main.MembersListFragment_
import com.bratevan.net.ui.fragments.main.MyGuestsFragment_
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_
import com.bratevan.net.ui.fragments.main.MyProfileFragment_
import com.bratevan.net.ui.fragments.main.SettingsFragment_
import com.bratevan.net.ui.fragments.main.SympathyFragment_
import com.bratevan.net.ui.fragments.main.polls.PollsFragment_
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The main host's screens. Each has a fixed key, so going back to a screen finds it whatever
 * arguments it was opened with.
 */
object ScreenFactory {

    fun search(deepLinkingDataModel: DeepLinkingDataModel? = null) = FragmentScreen("search") {
        MembersListFragment_.builder().deepLinkingDataModel(deepLinkingDataModel).build()
    }

    /** With initNavigation the profile opens the search criteria at once. */
    fun profile(initNavigation: Boolean = false) = FragmentScreen("profile") {
        MyProfileFragment_.builder().startSearchCriteria(initNavigation).build()
    }

    fun photo() = FragmentScreen("photo") { MyPhotosFragment_.builder().build() }

    fun guests() = FragmentScreen("guest") { MyGuestsFragment_.builder().build() }

    fun messages() = FragmentScreen("message") { ContactsFragment_.builder().build() }

    fun gameOfSympathy() = FragmentScreen("game_of_sympathy") { GameOfSympathyFragment_.builder().build() }

    /** With showMatch the mutual likes are shown first. */
    fun sympathy(showMatch: Boolean = false) = FragmentScreen("sympathy") {
        SympathyFragment_.builder().showMatch(showMatch).build()
    }

    /** received picks the received gifts over the sent ones. */
    fun gifts(received: Boolean = false) = FragmentScreen("gifts") {
        GiftsFragment_.builder().received(received).build()
    }

    fun settings() = FragmentScreen("settings") { SettingsFragment_.builder().build() }

    fun polls() = FragmentScreen("polls") { PollsFragment_.builder().build() }

    fun help() = FragmentScreen("help") { HelpFragment_.builder().build() }
}
