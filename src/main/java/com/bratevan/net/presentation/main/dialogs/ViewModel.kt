package com.bratevan.net.presentation.main.dialogs

import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactItemData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData

/**
 * What the dialogs screen shows. The filter indexes are the positions of the filters' tabs (All 0,
 * NewOnly 1; All 0, ActiveOnly 1, FavoritesOnly 2, OnlineOnly 3); the ads are keyed by their
 * position in the list.
 */
data class ViewModel(
    val usersFilterIndex: Int,
    val messageFilterIndex: Int,
    val dialogs: List<ContactItemData>,
    val adsMap: Map<Int, AdvertisingUIData>?,
    val ads: List<Pair<Int, AdvertisingUIData>>?,
    val loadingType: Loading,
    val isDialogsListVisible: Boolean,
    val notSuccess: NotSuccessPlaceholderData?,
    val isOnlineFilterPremiumOnly: Boolean,
    val turnOnPush: TurnOnPushNotificationsData,
    val modalDialog: ModalDialog,
    val gender: Gender,
) {
    /** Where the loading indicator is: in the middle of an empty screen, or under the list. */
    sealed class Loading {
        data object Centered : Loading()
        data object Bottom : Loading()
        data object None : Loading()
    }

    data class TurnOnPushNotificationsData(
        val isVisible: Boolean,
        val message1: String,
        val message2: String,
        val buttonText: String,
    )

    sealed class ModalDialog {
        data class DeleteDialog(val data: ConfirmDialogData) : ModalDialog()
        data class MarkAllMessagesAsRead(val data: ConfirmDialogData) : ModalDialog()
        data object None : ModalDialog()
    }
}
