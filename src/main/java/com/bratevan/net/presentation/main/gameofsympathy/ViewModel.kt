/*
 * Holds one immutable snapshot of the sympathy game screen, made of a status in uiState, an
 * optional dialog, the shown profile in userInfo and ad data. The defaults describe a screen that
 * waits for data, with no dialog, an empty profile and a female lookGender. Being a data class, it
 * gets equality over all fields and copy for building changed snapshots.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData

data class ViewModel(
    val uiState: UIState = UIState.WaitingData,
    val lookGender: Gender = Gender.Female,
    val title: String = "",
    val showBackButton: Boolean = false,
    val adItem: AdGroupEntity.Item? = null,
    val lastTimeUpdateAdItem: Long = 0L,
    val adInformationTitle: String = "",
    val userInfo: UserInfo = UserInfo(),
    val turnOnPushNotificationsData: GameOfSympathyContainerFragment.UIData.TurnOnPushNotificationsData =
        GameOfSympathyContainerFragment.UIData.TurnOnPushNotificationsData(),
    val dialog: Dialogs = Dialogs.None,
) {

    /**
     * Exactly one status holds at a time, and GameOver and CommercialBreak carry their own
     * payload, so the CommercialBreak item is stored apart from the top-level adItem.
     */
    sealed class UIState {
        data object WaitingData : UIState()
        data object ShowingProfile : UIState()
        data object Error : UIState()
        data class GameOver(val message: String, val isMale: Boolean) : UIState()
        data class CommercialBreak(val adItem: AdGroupEntity.Item) : UIState()
    }

    /**
     * This is kept apart from uiState, so a dialog can be set or cleared without changing the
     * screen status, and None means no dialog is shown.
     */
    sealed class Dialogs {
        data object None : Dialogs()
        data class MatchLikes(val matchLikesDialogUsersData: MatchLikesDialogUsersData) : Dialogs()
        data class UnlockGoBack(val unlockGoBackUiData: UnlockGoBackUiData) : Dialogs()
    }

    /**
     * Each Visible flag sits beside its matching string, and every default is blank, empty or
     * false.
     */
    data class UserInfo(
        val name: String = "",
        val isOnline: Boolean = false,
        val isVerified: Boolean = false,
        val location: String = "",
        val distanceVisible: Boolean = false,
        val distance: String = "",
        val heightVisible: Boolean = false,
        val height: String = "",
        val gayPartnerRoleVisible: Boolean = false,
        val gayPartnerRole: String = "",
        val photoUrls: List<String> = emptyList(),
        val photoUrlsIsReceived: Boolean = false
    )
}
