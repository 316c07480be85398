package com.bratevan.net.impl.presentation

import com.arkivanov.mvikotlin.core.view.MviView
import belrevia.core.utils.domain.models.Gender

/**
 * The main host's drawer, its header and the bottom bar.
 */
interface AppView : MviView<AppView.Model, Event> {

    data class Model(
        val screen: UserGeneralScreen,
        val balance: Int,
        val messagesCount: Int,
        val guestsCount: Int,
        val dailyRewardsCount: Int,
        val sympathyCount: Int,
        val giftsCount: Int,
        val photoUrls: List<String>,
        val gender: Gender,
        val name: String,
        val hasPremium: Boolean,
        val city: String,
        val progress: Int,
        val buyButtonVisible: Boolean,
        val buyButtonText: String,
        val badgeCount: Int,
    ) {
        /**
         * The member's main screen, which picks the drawer menu.
         */
        enum class UserGeneralScreen {
            GameOfSympathy,
            SearchMembers,
        }
    }
}
