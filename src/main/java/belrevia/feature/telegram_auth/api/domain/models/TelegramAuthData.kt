package belrevia.feature.telegram_auth.api.domain.models

import java.io.Serializable

/**
 * How the Telegram sign-in ended: the member's account confirmed (with the server's message), or
 * not (why).
 */
sealed class TelegramAuthData : Serializable {
    data class Verified(val message: String) : TelegramAuthData()
    data class Error(val message: String) : TelegramAuthData()
}
