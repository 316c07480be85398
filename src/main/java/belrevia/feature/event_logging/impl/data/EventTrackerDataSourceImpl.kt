/*
 * Sends user-activity analytics events to AppsFlyer and, for sign-up and login, to Firebase
 * Analytics as well. Every AppsFlyer event carries the current profile's email and phone, which
 * contactParams reads from MyProfileDataSource at the moment of each call. logSignUp and logLogin
 * set the AppsFlyer customer user id before logging, and clearCustomerUserId replaces that id. The
 * only state kept between calls is the AppsFlyer instance held in a field.
 */
package belrevia.feature.event_logging.impl.data

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.toNetworkName
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Implements EventTrackerDataSource as stateless wrappers: each public method builds a fixed event
 * name plus optional extra values, merges in contact data, and hands the result to AppsFlyer.
 */
internal class EventTrackerDataSourceImpl(
    private val context: Context,
    private val myProfileDataSource: MyProfileDataSource,
) : EventTrackerDataSource {
    /**
     * The shared AppsFlyer singleton used by every logging method. The customer user id set on it
     * persists across calls until it is replaced.
     */
    private var appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Logs two Firebase events for one registration: the standard SIGN_UP event with gender and
     * social network, then a custom event whose name encodes both genders. lookingGender is used
     * only for the second event's name.
     */
    private fun logRegistration(myGender: Gender, lookingGender: Gender, social: SocialNetworks?) {
        val bundle = Bundle()
        // The when covers both Gender values, so the gender parameter is always set.
        when (myGender) {
            Gender.Female -> bundle.putString("gender", "female")
            Gender.Male -> bundle.putString("gender", "male")
        }
        // When there is no social network, the parameter is still sent with an empty value rather
        // than left out.
        bundle.putString("social_network_name", social?.toNetworkName() ?: "")

        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        // The bundle is reused, so clearing it keeps "gender" out of the second event, which then
        // carries only the social network name.
        bundle.clear()

        // The name is picked from the (own gender, looked-for gender) pair. For example, Male
        // looking for Female gives "registration_m_f", and Female looking for Female gives
        // "registration_f_f".
        var stringExtra: String = when (myGender) {
            Gender.Male -> {
                when (lookingGender) {
                    Gender.Female -> "registration_m_f"
                    Gender.Male -> "registration_m_m"
                }
            }
            Gender.Female -> {
                when (lookingGender) {
                    Gender.Female -> "registration_f_f"
                    Gender.Male -> "registration_f_m"
                }
            }
        }

        // This is added again because the clear above removed it.
        bundle.putString("social_network_name", social?.toNetworkName() ?: "")
        FirebaseAnalytics.getInstance(context).logEvent(stringExtra, bundle)
    }

    /**
     * Builds the contact values attached to AppsFlyer events. The key "em" is set only when an
     * email exists and "ph" only when a phone exists, so the map can be empty.
     */
    private fun contactParams(): Map<String, String> {
        return buildMap {
            // The profile is fetched once for the email and again for the phone. Both reads happen
            // each time an event is logged.
            myProfileDataSource.getMyProfile().contactInfo.email?.let { email ->
                put("em", email)
            }
            myProfileDataSource.getMyProfile().contactInfo.phone?.let { phone ->
                put("ph", phone)
            }
        }
    }

    /**
     * Only exact multiples of ten from 10 to 100 map to an event. Any other value, such as 95, 0
     * or 110, logs nothing.
     */
    override fun logProfileCompleted(percentage: Int) {
        when (percentage) {
            100 -> appsFlyerLib.logEvent(context, "profile_completed_100", contactParams())
            90 -> appsFlyerLib.logEvent(context, "profile_completed_90", contactParams())
            80 -> appsFlyerLib.logEvent(context, "profile_completed_80", contactParams())
            70 -> appsFlyerLib.logEvent(context, "profile_completed_70", contactParams())
            60 -> appsFlyerLib.logEvent(context, "profile_completed_60", contactParams())
            50 -> appsFlyerLib.logEvent(context, "profile_completed_50", contactParams())
            40 -> appsFlyerLib.logEvent(context, "profile_completed_40", contactParams())
            30 -> appsFlyerLib.logEvent(context, "profile_completed_30", contactParams())
            20 -> appsFlyerLib.logEvent(context, "profile_completed_20", contactParams())
            10 -> appsFlyerLib.logEvent(context, "profile_completed_10", contactParams())
        }
    }

    override fun logPhoneVerified() {
        appsFlyerLib.logEvent(context, "phone_verified", contactParams())
    }

    override fun logEmailVerified() {
        appsFlyerLib.logEvent(context, "email_verified", contactParams())
    }

    override fun logFavoriteAdded() {
        appsFlyerLib.logEvent(context, "favorite_added", contactParams())
    }

    override fun logLikeSent() {
        appsFlyerLib.logEvent(context, "like_sent", contactParams())
    }

    override fun logDislikeSent() {
        appsFlyerLib.logEvent(context, "dislike_sent", contactParams())
    }

    override fun logProfileViewed() {
        appsFlyerLib.logEvent(context, "profile_viewed", contactParams())
    }

    override fun logProfileShared() {
        appsFlyerLib.logEvent(context, "profile_shared", contactParams())
    }

    override fun logProfileBounce() {
        appsFlyerLib.logEvent(context, "profile_bounce", contactParams())
    }

    override fun logProfileIncognito() {
        appsFlyerLib.logEvent(context, "profile_incognito", contactParams())
    }

    override fun logProfileHighlighted() {
        appsFlyerLib.logEvent(context, "profile_highlighted", contactParams())
    }

    override fun logProfileDeleted() {
        appsFlyerLib.logEvent(context, "profile_deleted", contactParams())
    }

    override fun logMessageSent() {
        appsFlyerLib.logEvent(context, "message_sent", contactParams())
    }

    override fun logPhotoUploaded() {
        appsFlyerLib.logEvent(context, "photo_uploaded", contactParams())
    }

    override fun logSearchExecuted() {
        appsFlyerLib.logEvent(context, "search_executed", contactParams())
    }

    override fun logDay7Retention() {
        appsFlyerLib.logEvent(context, "day7_retention", contactParams())
    }

    override fun logPollAnswered() {
        appsFlyerLib.logEvent(context, "poll_answered", contactParams())
    }

    override fun logAboutSelfAdded() {
        appsFlyerLib.logEvent(context, "about_your_self_added", contactParams())
    }

    override fun logFriendReferred() {
        appsFlyerLib.logEvent(context, "friend_referred", contactParams())
    }

    /**
     * The score is sent as a string. It is placed on the left of the plus, so a contact key of the
     * same name would override it, though "em" and "ph" never collide with it.
     */
    override fun logAppRated(rating: Int) {
        appsFlyerLib.logEvent(
            context,
            "app_rated",
            mapOf("score" to rating.toString()) + contactParams()
        )
    }

    override fun logCouponCodeUsed() {
        appsFlyerLib.logEvent(context, "af_coupon_code", contactParams())
    }

    /**
     * The price is sent as a string next to the contact values.
     */
    override fun logGiftSent(price: Int) {
        appsFlyerLib.logEvent(
            context,
            "gift_sent",
            mapOf("price" to price.toString()) + contactParams()
        )
    }

    override fun logDeepLinkOpened() {
        appsFlyerLib.logEvent(context, "af_deep_link", contactParams())
    }

    override fun logDailyBonusTaken() {
        appsFlyerLib.logEvent(context, "daily_bonus_taken", contactParams())
    }

    override fun logSlotRewardTaken() {
        appsFlyerLib.logEvent(context, "slot_reward_taken", contactParams())
    }

    override fun logWheelRewardTaken() {
        appsFlyerLib.logEvent(context, "wheel_reward_taken", contactParams())
    }

    override fun logCoinsRewardWatched() {
        appsFlyerLib.logEvent(context, "rewarded_for_coins_watched", contactParams())
    }

    /**
     * Sets the customer id before the AppsFlyer event so that the event is tied to this user, then
     * logs the Firebase registration events.
     */
    override fun logSignUp(userId: Int, gender: Gender, lookGender: Gender, socialNetwork: SocialNetworks?) {
        appsFlyerLib.setCustomerUserId(userId.toString())
        // Unlike the other events, UserID is added as an Int, so this map's values are not all
        // strings.
        appsFlyerLib.logEvent(context, "af_complete_registration", mapOf("UserID" to userId) + contactParams())
        logRegistration(gender, lookGender, socialNetwork)
    }

    /**
     * Sets the AppsFlyer customer id and logs af_login, then logs Firebase's standard LOGIN event
     * with the id and name as strings.
     */
    override fun logLogin(userId: Int, name: String) {
        appsFlyerLib.setCustomerUserId(userId.toString())
        appsFlyerLib.logEvent(context, "af_login", mapOf("UserID" to userId) + contactParams())
        val bundle = Bundle()
        bundle.putString("id", userId.toString())
        bundle.putString("name", name)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    /**
     * Replaces the customer id that logSignUp or logLogin set on the shared AppsFlyer instance.
     */
    override fun clearCustomerUserId() {
        appsFlyerLib.setCustomerUserId("")
    }
}
