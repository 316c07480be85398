package belrevia.feature.chat.api.domain.models

/**
 * A message of a chat as the chat screen shows it. [id] is the server's id, or the local one of a
 * message still being sent; [date] is in milliseconds; [device] is where it was written.
 */
data class Message(
    val id: Long,
    val date: Long,
    val direction: Direction,
    val type: Type,
    val device: Device = Device.Unknown,
) {
    sealed class Direction {
        abstract val opponentId: Int

        data class Inbox(override val opponentId: Int) : Direction()

        /**
         * [editableUntil] (milliseconds) is when the sender can no longer change the message.
         */
        data class Outbox(
            override val opponentId: Int,
            val status: Status,
            val editableUntil: Long? = null,
        ) : Direction() {
            sealed class Status {
                data object Sending : Status()
                data object Sent : Status()
                data object Read : Status()
                data class Error(val type: Type, val message: String) : Status() {
                    sealed class Type {
                        data object User : Type()
                        data object Network : Type()
                    }
                }
            }
        }
    }

    sealed class Type {
        data class Text(val text: String, val isEmoji: Boolean = false, val isEdited: Boolean = false) : Type()
        data class Photo(val photo: PhotoParams, val uploadingProgress: Int = 0) : Type()
        data class Voice(val url: String, val uploadingProgress: Int = 0) : Type()
        data object Deleted : Type()
    }

    /**
     * An image of a chat: [blurredUrl] is shown instead of [url] while [isBlurred] (the member has
     * not let this contact's images show).
     */
    data class PhotoParams(
        val isBlurred: Boolean,
        val url: String,
        val blurredUrl: String?,
        val width: Int,
        val height: Int,
    )

    enum class Device { Unknown, Mobile, Web }
}
