/*
 * Holds everything the chat screen draws in one immutable value: the contact's gender, the chat
 * body, the bars and dialogs around it, and the message being replied to. ViewModelTransformer
 * builds it from the feature's state, and ChatFragment's ModelWatcher hands it to ChatScreen.
 * Since all parts are data classes, equality is by value, so an unchanged part compares equal to
 * its last copy.
 */
package com.bratevan.net.presentation.main.chat

import com.bratevan.net.presentation.main.chat.composables.ChatContextMenuItem
import com.bratevan.net.presentation.main.chat.composables.ChatState
import com.bratevan.net.presentation.main.chat.composables.ChatTopBarData
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import com.bratevan.net.presentation.main.chat.composables.MessageBarMode
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogState
import com.bratevan.net.presentation.main.chat.composables.OkDialogData
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.chat.api.domain.models.Message
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData

/**
 * What the chat screen shows: the chat or what closes it ([chatState]), and around it the top bar,
 * the writing bar and the dialogs ([uiDetails]). [gender] is the contact's.
 */
data class ViewModel(
    val gender: Gender,
    val chatState: ChatState,
    val uiDetails: UiDetails,
    val replyMessageData: Message?,
) {
    /**
     * The chrome around the chat. Each dialog is its own field holding its own visibility flag, so
     * several can be shown at once. needMatchLikesDialog is null when that dialog is not wanted.
     */
    data class UiDetails(
        val topBar: ChatTopBarData,
        val footer: String?,
        val needTwinkle: Boolean,
        val messageInputValue: String,
        val messageBarData: MessageBarData,
        val hasAttachedFile: Boolean,
        val contextMenuData: ContextMenuDialogData,
        val pickupLinesData: PickupLinesDialogData,
        val needShowAttachAvatarMenu: Boolean,
        val needConfirmBlockUserDialogData: ConfirmDialogData,
        val needShowErrorDialog: OkDialogData,
        val messagesFilterDialogState: MessagesFilterDialogState,
        val turnOnPushNotificationsData: TurnOnPushNotificationsData,
        val needMatchLikesDialog: MatchLikesDialogUsersData?,
    ) {
        /**
         * When canWriteMessages is false, ChatScreen draws no writing bar at all.
         */
        data class MessageBarData(val canWriteMessages: Boolean, val mode: MessageBarMode)

        /**
         * ChatScreen shows the items in list order, and only while visible is true.
         */
        data class ContextMenuDialogData(val visible: Boolean, val availableContextMenuItems: List<ChatContextMenuItem>)

        /**
         * Visibility plus the text for the pickup-lines dialog.
         */
        data class PickupLinesDialogData(val visible: Boolean, val text: String)

        /**
         * The push-notification prompt carries its own message and both button titles as plain
         * strings.
         */
        data class TurnOnPushNotificationsData(
            val visible: Boolean,
            val message: String,
            val cancelButtonTitle: String,
            val confirmButtonTitle: String,
        )
    }
}
