package belrevia.core.profile.api.domain.models

/**
 * What a chat message holds, as the server's msg_type and msg_status give it.
 */
sealed class MessageType {
    data object Text : MessageType()
    data object Image : MessageType()
    data object Voice : MessageType()

    /** A message its sender removed. */
    data object Delete : MessageType()
}
