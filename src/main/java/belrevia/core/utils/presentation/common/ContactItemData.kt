package belrevia.core.utils.presentation.common

/**
 * One row of a contacts list: the contact, the last message's snippet with its icon, the counter
 * and, for a highlighted ("bold") contact of a member without a subscription, the paywall text.
 */
data class ContactItemData(
    val id: Int,
    val messageCounter: CounterType,
    val avatarData: ContactAvatarData,
    val title: String,
    val isFavorite: Boolean,
    val iconType: IconType,
    val message: String,
    val isInBold: Boolean,
    val boldPageText: String?,
    val typingString: String?,
    val showMenu: Boolean,
) {
    sealed class CounterType {
        /** Unread messages. */
        data class New(val count: Int) : CounterType()

        /** All messages of the dialog, none unread. */
        data class Just(val count: Int) : CounterType()
        data object None : CounterType()
    }

    /** The mark before the snippet: what the last message is and, for one's own, how far it got. */
    enum class IconType { None, Deleted, Image, Voice, Sending, LetterClose, LetterOpen }
}
