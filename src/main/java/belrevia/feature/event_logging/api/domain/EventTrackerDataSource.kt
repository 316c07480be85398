/*
 * Declares one call per tracked action, each returning nothing. Callers report an action by
 * calling its method, and an implementation decides how each call reaches the analytics services.
 */
package belrevia.feature.event_logging.api.domain

import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender

/**
 * Reports what the member does to the app's analytics services.
 */
interface EventTrackerDataSource {
    fun logProfileCompleted(percentage: Int)
    fun logPhoneVerified()
    fun logEmailVerified()
    fun logFavoriteAdded()
    fun logLikeSent()
    fun logDislikeSent()
    fun logProfileViewed()
    fun logProfileShared()
    fun logProfileBounce()
    fun logProfileIncognito()
    fun logProfileHighlighted()
    fun logProfileDeleted()
    fun logMessageSent()
    fun logPhotoUploaded()
    fun logSearchExecuted()
    fun logDay7Retention()
    fun logPollAnswered()
    fun logAboutSelfAdded()
    fun logFriendReferred()
    fun logAppRated(rating: Int)
    fun logCouponCodeUsed()
    fun logGiftSent(price: Int)
    fun logDeepLinkOpened()
    fun logDailyBonusTaken()
    fun logSlotRewardTaken()
    fun logWheelRewardTaken()
    fun logCoinsRewardWatched()
    /**
     * socialNetwork is nullable, so a sign-up made without a social network passes null.
     */
    fun logSignUp(userId: Int, gender: Gender, lookGender: Gender, socialNetwork: SocialNetworks?)
    fun logLogin(userId: Int, name: String)
    fun clearCustomerUserId()
}
