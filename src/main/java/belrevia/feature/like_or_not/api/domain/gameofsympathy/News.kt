/*
 * One-off events emitted by the game-of-sympathy logic for the screen to react to. They include
 * navigation to a profile, a chat, coins, a subscription, the filter, full-size photos or
 * unlocking likes, along with finish, push-notification, ad-stop and error signals.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.profile.api.domain.models.Photo
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

sealed class News {
    data object Finish : News()

    data class ShowProfile(val user: GameOfSympathyMember) : News()

    data class ShowChat(val user: GameOfSympathyMember) : News()

    data object GetCoins : News()

    data object GetAbonement : News()

    data object TurnOnPushNotify : News()

    data object ShowFilter : News()

    data object NetworkError : News()

    data class ShowFullSizePhoto(
        val name: String,
        val age: Int,
        val photos : List<Photo>,
        val position: Int
    ) : News()

    data object ShowUnlockLikes: News()

    /**
     * Unlike NetworkError, this error carries the message text.
     */
    data class ServiceError(val message: String) : News()

    /**
     * Новость для отображения инфы что рекламу нужно остановить
     * */
    data object StopAdvertising : News()
}
