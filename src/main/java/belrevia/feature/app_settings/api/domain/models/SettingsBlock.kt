/*
 * Models the settings screen's data: a block has an id, a title and its settings, and each setting
 * has a server key, a title, a typed value and a rank.
 */
package belrevia.feature.app_settings.api.domain.models

/**
 * One block of the member's settings (e-mail notifications, message filter, ...).
 */
data class SettingsBlock(
    val blockId: BlockId,
    val title: String,
    val settings: List<Setting>,
) {
    sealed class BlockId {
        data object EmailNotifications : BlockId()
        data object ChangeEmail : BlockId()
        data object MessagesFilter : BlockId()
        data object PushNotifications : BlockId()
        data object InAppNotifications : BlockId()
    }

    data class Setting(
        val key: String,
        val title: String,
        val type: Type,
        val rank: Int,
    ) {
        /**
         * The type carries the value itself: a switch's state, a URL or plain text, so each kind
         * holds only what it needs.
         */
        sealed class Type {
            data class Switch(val value: Boolean) : Type()
            data class Url(val url: String) : Type()
            data class Text(val text: String) : Type()
        }
    }
}
