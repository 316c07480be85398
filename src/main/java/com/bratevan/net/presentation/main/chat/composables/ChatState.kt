package com.bratevan.net.presentation.main.chat.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bratevan.net.presentation.main.chat.UIEvent
import belrevia.core.utils.domain.models.Gender

/**
 * What takes the chat's place: the messages (with or without writing), or why the chat is closed
 * and what the member can do about it. The restrictions' texts are the server's.
 */
sealed class ChatState {
    data object Initialization : ChatState()

    data class FullAccess(val commonDialogId: Int, val messagesData: MessagesData) : ChatState()

    /** [message]: the server's text on why the chat is read-only. */
    data class ReadOnly(val commonDialogId: Int, val messagesData: MessagesData, val message: String) : ChatState()

    data class ReadOnlyWithBuySubscription(
        val commonDialogId: Int,
        val messagesData: MessagesData,
        val canSendMessagesWithAbonement: Boolean,
        val clickBuySubscription: UIEvent,
    ) : ChatState()

    data class ClosedDefault(val data: ClosedChatDetailsData) : ChatState()

    /** [message]: the server's text. */
    data class ClosedRequiredSubscription(val message: String) : ChatState()

    data class ClosedRequiredSubscriptionOrCoins(val data: NeedAbonementOrCoinsUiData) : ChatState()

    data class ClosedAvailableOnlySuggestSend(val data: OnlySuggestSendDetailsData) : ChatState()

    /**
     * The contact takes messages with a gift only: [giftPrice] is the gift's price, [avatarUrl]
     * the contact's photo.
     */
    data class ClosedFilterAbilitySendGift(
        val message: String,
        val giftPrice: Int,
        val nickName: String,
        val memberGender: Gender,
        val avatarUrl: String,
    ) : ChatState()

    data class ClosedChatDetailsData(
        val hasUnreadMessages: Boolean = false,
        @DrawableRes val iconId: Int,
        @StringRes val restrictionTitle: Int,
        val recommendationText: String,
        @StringRes val actionButtonTitle: Int,
        val action: UIEvent,
    )

    /** [message]: the server's text; [pickupLines]: ready phrases to send. */
    data class OnlySuggestSendDetailsData(val message: String, val pickupLines: List<String>)
}
