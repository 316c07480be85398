/*
 * Holds a push notification payload parsed by Gson: each JSON key maps through @SerializedName to
 * a nullable property that defaults to null. getType turns the raw push_type string into a Type
 * object by comparing it with the companion constants. isCorrect checks that the fields needed for
 * display are present, and isOwn tests pushId. @Parcel marks the class for Parceler, whose wrapper
 * NotificationDataModel$$Parcelable copies these properties by name.
 */
package belrevia.core.utils.domain.models

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * Every constructor parameter has a default, so a no-argument constructor exists, and the
 * wrapper's read relies on it to create an empty instance. Property names double as reflection
 * keys in that wrapper, so renaming a property also means changing its string in both read and
 * write.
 */
@Parcel
class NotificationDataModel(
    @SerializedName("push_id") val pushId: Int? = null,
    @SerializedName("push_type") val pushType: String? = null,
    @SerializedName("test_rnd_string") val testRndString: String? = null,
    @SerializedName("member_id") val memberId: Int? = null,
    @SerializedName("init_member_id") val initMemberId: Int? = null,
    @SerializedName("init_username") val initUsername: String? = null,
    @SerializedName("secure_auth_hash") val secureAuthHash: String? = null,
    @SerializedName("badge") val badge: Int? = null,
    @SerializedName("big_picture") val bigPicture: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("click_action") val clickAction: String? = null,
    @SerializedName("vibrate") val vibrate: Int? = null,
    @SerializedName("sound") val sound: String? = null
) {

    /**
     * Matches pushType exactly and case-sensitively. A null pushType or any unlisted string, such
     * as "Like" or "likes", yields null, so callers must handle an unknown type. Adding a type
     * needs a constant, a Type object and a branch here.
     */
    fun getType(): Type? = when (pushType) {
        PUSH_TYPE_COUNTERS -> Type.Counters
        PUSH_TYPE_PHOTO_DECLINED -> Type.PhotoDeclined
        PUSH_TYPE_PHOTO_ACCEPTED -> Type.PhotoAccepted
        PUSH_TYPE_PHOTOS_DECLINED -> Type.PhotosDeclined
        PUSH_TYPE_PHOTOS_ACCEPTED -> Type.PhotosAccepted
        PUSH_TYPE_GIFT -> Type.Gift
        PUSH_TYPE_BIRTHDAY_GIFT -> Type.BirthdayGift
        PUSH_TYPE_UNREAD_MESSAGES -> Type.UnreadMessages
        PUSH_TYPE_MESSAGE -> Type.Message
        PUSH_TYPE_LIKE -> Type.Like
        PUSH_TYPE_LIKE_MATCH -> Type.LikeMatch
        PUSH_TYPE_CHATTED_ONCE -> Type.ChattedOnce
        PUSH_TYPE_VISIT -> Type.Visit
        PUSH_TYPE_AD_OFFER -> Type.AdOffer
        PUSH_TYPE_FAVORITES_UPDATE -> Type.FavoritesUpdate
        PUSH_TYPE_POSSIBLE_MATCHES -> Type.PossibleMatches
        PUSH_TYPE_PROMO_OFFER -> Type.PromoOffer
        PUSH_TYPE_SERVICE_REMINDER -> Type.ServiceReminder
        PUSH_TYPE_FINISH_REGISTRATION -> Type.FinishRegistration
        PUSH_TYPE_DEMO -> Type.Demo
        PUSH_TYPE_MATCH_AGENT -> Type.MatchAgent
        else -> null
    }

    /**
     * True only when pushType, title and body are non-null and non-empty, and memberId and
     * initMemberId are non-null; an empty title "" fails just as null does. getType is not
     * consulted, so an unknown pushType still passes.
     */
    fun isCorrect() =
        !pushType.isNullOrEmpty() && memberId != null && !body.isNullOrEmpty() && !title.isNullOrEmpty() && initMemberId != null

    /**
     * A null pushId counts as 0, so null, 0 and negative values give false, while pushId 5 gives
     * true.
     */
    fun isOwn(): Boolean = (pushId ?: 0) > 0

    /**
     * Each variant is a data object, so it is a single instance that prints by name; because Type
     * is sealed, a when over it can be exhaustive without else.
     */
    sealed class Type {
        data object Counters : Type()
        data object PhotoDeclined : Type()
        data object PhotoAccepted : Type()
        data object PhotosDeclined : Type()
        data object PhotosAccepted : Type()
        data object Gift : Type()
        data object BirthdayGift : Type()
        data object UnreadMessages : Type()
        data object Message : Type()
        data object Like : Type()
        data object LikeMatch : Type()
        data object ChattedOnce : Type()
        data object Visit : Type()
        data object AdOffer : Type()
        data object FavoritesUpdate : Type()
        data object PossibleMatches : Type()
        data object PromoOffer : Type()
        data object ServiceReminder : Type()
        data object FinishRegistration : Type()
        data object Demo : Type()
        data object MatchAgent : Type()
    }

    /**
     * These are the wire values for push_type that getType compares against.
     */
    companion object {
        const val PUSH_TYPE_COUNTERS = "counters"
        const val PUSH_TYPE_PHOTO_DECLINED = "photo_declined"
        const val PUSH_TYPE_PHOTO_ACCEPTED = "photo_accepted"
        const val PUSH_TYPE_PHOTOS_DECLINED = "photos_declined"
        const val PUSH_TYPE_PHOTOS_ACCEPTED = "photos_accepted"
        const val PUSH_TYPE_GIFT = "gift"
        const val PUSH_TYPE_BIRTHDAY_GIFT = "birthday_gift"
        const val PUSH_TYPE_UNREAD_MESSAGES = "unread_messages"
        const val PUSH_TYPE_MESSAGE = "message"
        const val PUSH_TYPE_LIKE = "like"
        const val PUSH_TYPE_LIKE_MATCH = "like_match"
        const val PUSH_TYPE_CHATTED_ONCE = "chatted_once"
        const val PUSH_TYPE_VISIT = "visit"
        const val PUSH_TYPE_AD_OFFER = "ad_offer"
        const val PUSH_TYPE_FAVORITES_UPDATE = "favorites_update"
        const val PUSH_TYPE_POSSIBLE_MATCHES = "possible_matches"
        const val PUSH_TYPE_PROMO_OFFER = "promo_offer"
        const val PUSH_TYPE_SERVICE_REMINDER = "service_reminder"
        const val PUSH_TYPE_FINISH_REGISTRATION = "finish_registration"
        const val PUSH_TYPE_DEMO = "demo"
        const val PUSH_TYPE_MATCH_AGENT = "match_agent"
    }
}
