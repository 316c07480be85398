package com.bratevan.net.presentation.main

import com.github.terrakok.cicerone.androidx.FragmentScreen
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment

/**
 * The screens of the main host, as Cicerone screens for its router.
 */
object Screens {

    fun searchScreen() = FragmentScreen { SearchMembersFragment() }
}
