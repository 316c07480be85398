package belrevia.feature.like_or_not.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import io.reactivex.Observable

/**
 * Where the sympathy game gets its members and the player's data.
 */
interface GameOfSympathyRepository {

    /**
     * One portion of members; isLast when no more follow.
     */
    data class Portion(val members: List<GameOfSympathyMember>, val isLast: Boolean)

    fun getSubscriptionButtonOption(): SubscriptionButtonOption

    fun getCoinsInWallet(): Int

    fun getMyGender(): Gender

    fun getLookGender(): Gender

    /**
     * The text the game shows when no members are left, as the server gave it last.
     */
    fun getDefaultEndGameMessage(): String

    /**
     * Whether the player may buy (a subscription, coins) at all: a guest may not.
     */
    fun isPurchasesEndpointEnabled(): Boolean

    fun observeGlobalNews(): Observable<GlobalNewsDataSource.GlobalNews>

    /**
     * The next members, none of shownIds.
     */
    suspend fun getNextPortion(shownIds: List<Int>): ApiResult<Portion>

    suspend fun isAllowPreviousProfile(memberId: Int): ApiResult<AllowPreviousProfileResult>

    /**
     * Pays with coins for seeing memberId again.
     */
    suspend fun payGoBack(memberId: Int): ApiResult<Unit>

    /**
     * Loads the member's photos ahead, to show them at once.
     */
    fun preloadPhotos(member: GameOfSympathyMember)

    /**
     * Whether the player gets like notifications, on the device and in the profile's settings.
     */
    fun getPushNotificationWarningData(): State.PushNotificationWarningData

    /**
     * The player put the notifications warning off for now.
     */
    fun remindAboutPushNotificationsLater()
}
