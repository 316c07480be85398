package com.bratevan.net.presentation.main

import com.github.terrakok.cicerone.androidx.FragmentScreen
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.dialogs.DialogsFragment

/**
 * The screens of the main host, as Cicerone screens for its router. A screen is added here, and
 * to GlobalRoutingImpl's routes, once its fragment is in the build.
 */
object Screens {

    fun searchScreen() = FragmentScreen { SearchMembersFragment() }

    fun messagesScreen() = FragmentScreen { DialogsFragment() }

    fun chatScreen(data: ChatFragment.InitialData) = FragmentScreen { ChatFragment.newInstance(data) }
}
