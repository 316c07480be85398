/*
 * Holds everything the chat screen with one contact shows, as one immutable data class that
 * changes only by copying with fields replaced. The defaults describe a chat before anything has
 * loaded: the first load pending, the restriction loading, an empty history keyed by the partner's
 * id, the default input and no dialog. Nested sealed classes give the load phase, the restriction,
 * the input mode and the dialog on top, so code branching on them with when must handle each case.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.chat.api.domain.models.Message

/**
 * The G3 chat with one member ([partnerId]): what the server allows ([restriction]), the history,
 * the message being written and the dialog shown over the chat.
 */
data class State(
    val partnerId: Int,
    val primaryStatus: PrimaryStatus = PrimaryStatus.Initilize,
    val restriction: Restriction = Restriction.Loading,
    val userInfo: UserInfo? = null,
    val chatHistory: ChatHistory = ChatHistory(dialogId = partnerId),
    val messageText: String = "",
    val messageInputType: MessageInputType = MessageInputType.Default,
    val dialog: Dialog = Dialog.None,
    val contextMenuItems: List<ContextMenuItem>? = null,
    val ownGender: Gender = Gender.Male,
    val ownAvatarUrl: String = "",
    val coinBalance: Int = 0,
    val subscriptionButtonOption: SubscriptionButtonOption = SubscriptionButtonOption.Paid,
    val isBlocked: Boolean = false,
    val isFavorite: Boolean = false,
    val hasUnreadMessages: Boolean = false,
    val commonInterests: CommonInterests? = null,
    val giftPrice: Int = 0,
    val pickupLines: List<String> = emptyList(),
    /** Seconds of voice a message may hold. */
    val maxVoiceDuration: Int = 0,
    val hasAttachedFile: Boolean = false,
    /** The line under the messages: the contact is typing. */
    val footer: String? = null,
    val pushNotificationsDialog: PushNotificationsDialog = PushNotificationsDialog(isVisible = false),
    val needShowMatchLikesDialog: Boolean = false,
    val replyMessageData: Message? = null,
) {
    /**
     * Two phases of the screen's first load; Initilize is the default in State.
     */
    sealed class PrimaryStatus {
        /** The first load has not answered yet. */
        data object Initilize : PrimaryStatus()
        data object Ready : PrimaryStatus()
    }

    /**
     * What the server lets the member do in this chat (its chat_status), or why the chat can't be
     * shown. The messages are the server's texts.
     */
    sealed class Restriction {
        /**
         * The default restriction, held until the chat's status is known.
         */
        data object Loading : Restriction()
        data object WithNoRestriction : Restriction()
        data object WithoutRecordVoice : Restriction()
        data class ReadOnly(val message: String) : Restriction()
        data object ReadOnlyRequiredSubscription : Restriction()
        /**
         * The only case with a price: coinsPrice, in coins, next to the server's text.
         */
        data class ChatForCoins(val message: String, val coinsPrice: Int) : Restriction()
        data class ClosedAvailalbeOnlySuggestSend(val message: String) : Restriction()
        data class ClosedBlocked(val message: String) : Restriction()
        data class ClosedFilter(val message: String) : Restriction()
        data class ClosedFilterWithAddPhoto(val message: String) : Restriction()
        data class ClosedIgnoring(val message: String) : Restriction()
        data class ClosedLimitReached(val message: String) : Restriction()
        data class ClosedRequiredEmailVerification(val message: String) : Restriction()
        data class ClosedRequiredSubscription(val message: String) : Restriction()
        data class ClosedWithAbilitySendGift(val message: String) : Restriction()
        /**
         * The only case besides Loading, WithNoRestriction, WithoutRecordVoice and
         * ReadOnlyRequiredSubscription that has no text.
         */
        data object NetworkError : Restriction()
        data class UserError(val message: String) : Restriction()
        data class Other(val message: String) : Restriction()
    }

    /**
     * The contact's profile data; State holds null here by default.
     */
    data class UserInfo(
        val nickName: String,
        val age: Int,
        val city: String,
        val gender: Gender,
        val role: Profile.Role,
        val onlineStatus: OnlineStatus,
        val avatarUrl: String,
        val isVip: Boolean,
    )

    /**
     * [messages] oldest first; [dialogId] is the contact's id.
     */
    data class ChatHistory(
        val dialogId: Int,
        val messages: List<Message> = emptyList(),
        val isLoading: Boolean = false,
        val hasPreviousMessages: Boolean = false,
    )

    /**
     * Default writes a new message; Edit carries the id of the message being edited, its text and
     * the placeholder for the input.
     */
    sealed class MessageInputType {
        data object Default : MessageInputType()
        data class Edit(val messageId: Long, val text: String, val messagePlaceholder: String) : MessageInputType()
    }

    /**
     * State holds a single Dialog, so at most one is shown over the chat; None shows none.
     */
    sealed class Dialog {
        data object None : Dialog()
        data object ContextMenu : Dialog()
        data object AttachPhotoMenu : Dialog()
        data object PreventBlockUser : Dialog()
        /**
         * Keeps the id of the message the question is about.
         */
        data class PreventRemovingMessage(val messageId: Long) : Dialog()
        data object AllowPhotos : Dialog()
        data class PickupLines(val text: String) : Dialog()
        data class ErrorUpload(val message: String) : Dialog()
        /**
         * Keeps the id of the message whose upload failed, so a retry can name it.
         */
        data class ErrorUploadWithRetry(val message: String, val messageId: Long) : Dialog()
        /**
         * Its nested State is the load phase of the filter settings, apart from the outer State;
         * inside this class the name State means the nested one.
         */
        data class MessagesFilter(val state: State) : Dialog() {
            sealed class State {
                data object Loading : State()
                data class Success(val settingsBlock: SettingsBlock) : State()
                data class Error(val message: String) : State()
            }
        }
    }

    /**
     * The city and article shared with the contact; null in State by default.
     */
    data class CommonInterests(val city: String, val article: String)

    /**
     * Hidden by default in State.
     */
    data class PushNotificationsDialog(val isVisible: Boolean)
}
