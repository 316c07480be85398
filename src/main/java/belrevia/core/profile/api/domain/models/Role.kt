package belrevia.core.profile.api.domain.models

/**
 * Who a member is to the app: an ordinary member, or the support service answering in the chat.
 */
sealed class Role {
    data object User : Role()
    data object Support : Role()
}
