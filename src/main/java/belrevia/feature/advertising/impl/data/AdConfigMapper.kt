/*
 * Converts the network ad config into domain entities, one ad group per screen, each tagged with
 * an ad unit code and placement label. A group missing settings or items becomes a default
 * AdGroupEntity(). Items that fail to parse are dropped individually through a caught exception.
 * The accessGeo and accessPush flags remove the matching promo items.
 */
package belrevia.feature.advertising.impl.data

import android.os.ParcelFormatException
import android.util.Log
import belrevia.core.network.api.domain.models.advertising.AdGroupNetwork
import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import java.util.Date

/**
 * The expiry is the current time in ms plus ttl seconds, so ttl 600 gives now + 600000. With ads
 * present, a missing ttl counts as 0. Without ads, it defaults to 1800 and no groups are set.
 * myProfile and adInProfile use empty code and placement, and meetingProfile uses an empty
 * placement.
 */
internal fun CommonAdConfigNetwork.toAdConfigEntity(
    accessGeo: Boolean,
    accessPush: Boolean,
): AdConfigEntity {
    return ads()?.run {
        AdConfigEntity(
            expiry = Date().time + ((ttl() ?: 0) * 1000),
            listAdGroup = listAds().toAdGroupEntity("ca-app-pub-0000000000000000/1111111111", "mrec_sympathy", accessGeo, accessPush),
            myProfileAdGroup = myProfile().toAdGroupEntity(accessGeo = accessGeo, accessPush = accessPush),
            meetingProfileAdGroup = meetingProfile().toAdGroupEntity(code = "ca-app-pub-0000000000000000/1111111111", accessGeo = accessGeo, accessPush = accessPush),
            topProfileBannerAdGroup = topProfileBanner().toAdGroupEntity("ca-app-pub-0000000000000000/2222222222", "banner_top_profile", accessGeo, accessPush),
            bottomProfileBannerAdGroup = bottomProfileBanner().toAdGroupEntity("ca-app-pub-0000000000000000/2222222222", "mrec_bottom_profile", accessGeo, accessPush),
            contactsAdGroup = contacts().toAdGroupEntity("ca-app-pub-0000000000000000/2222222222", "banner_contacts", accessGeo, accessPush),
            guestsAdGroup = guests().toAdGroupEntity("ca-app-pub-0000000000000000/2222222222", "banner_guests", accessGeo, accessPush),
            likesAdGroup = likes().toAdGroupEntity("ca-app-pub-0000000000000000/2222222222", "banner_likes_list", accessGeo, accessPush),
            adInProfileAdGroup = adInProfile().toAdGroupEntity(accessGeo = accessGeo, accessPush = accessPush),
        )
    } ?: AdConfigEntity(
        expiry = Date().time + ((ttl() ?: 1800) * 1000),
    )
}

internal fun AdGroupNetwork?.toAdGroupEntity(
    code: String = "",
    placement: String = "",
    accessGeo: Boolean,
    accessPush: Boolean,
): AdGroupEntity {
    return if (this == null || settings() == null || items() == null) {
        AdGroupEntity()
    } else {
        // A missing or unknown displayType falls back to Fixed, the same as "by_percent". For
        // by_frequency, percent is stored as extrapolation, and missing numbers become 0.
        val type = when (settings()?.displayType()) {
            "by_frequency" -> AdGroupEntity.DisplayType.ByFrequency(
                frequency = settings()?.frequency() ?: 0,
                extrapolation = settings()?.percent() ?: 0,
            )
            "by_percent" -> AdGroupEntity.DisplayType.Fixed(
                percent = settings()?.percent() ?: 0,
            )
            else -> AdGroupEntity.DisplayType.Fixed(
                percent = settings()?.percent() ?: 0,
            )
        }
        // Enabled requires exactly "enabled" and a non-empty raw list. Status is decided before
        // mapping, so a group can be Enabled even when every item is dropped below.
        val status = if (
            settings()?.status() != "enabled" ||
            items() == null ||
            items()?.isEmpty() == true
        ) {
            AdGroupEntity.Status.Disabled
        } else {
            AdGroupEntity.Status.Enabled
        }
        // The group-level timerCountdown is passed to every item, but only the promo type reads
        // it.
        val items = items()?.mapNotNull {
            it.toAdGroupItem(settings()?.timerCountdown(), code, placement, accessGeo, accessPush)
        }
        AdGroupEntity(
            displayType = type,
            status = status,
            items = items,
        )
    }
}

// Returns null for items that cannot be mapped, including promo targets whose access is already granted.
internal fun AdGroupNetwork.Item.toAdGroupItem(
    timerCountdown: Int?,
    code: String,
    placement: String,
    accessGeo: Boolean,
    accessPush: Boolean
) = try {
    // A missing weight becomes 0, which filterActiveItems later drops.
    val weight = weight() ?: 0
    // Any exception thrown while building the type is caught below, and the item becomes null.
    // Causes include an unknown bannerType or promoTarget and a missing filename, URL or count.
    val type: AdGroupEntity.Type = when (bannerType()) {
        "none" -> AdGroupEntity.Type.None
        "regular" -> AdGroupEntity.Type.Regular(code, placement)
        "external" -> AdGroupEntity.Type.External(
            bannerFilename = bannerFilename()
                ?: throw (ParcelFormatException("unknown bannerFilename")),
            targetUrl = targetUrl()
                ?: throw (ParcelFormatException("unknown targetUrl")),
        )
        "promo" -> {
            Log.e("AdConfigMapper", "BANNER_TYPE_PROMO $accessGeo $accessPush")
            AdGroupEntity.Type.Promo(
                count = count() ?: throw ParcelFormatException(),
                title = title() ?: "",
                secondTitle = secondTitle() ?: "",
                caption = caption() ?: "",
                hintCaption = hintCaption() ?: "",
                promoTarget = when (promoTarget()) {
                    "bold" -> PromoTarget.Bold
                    "bounce" -> PromoTarget.Bounce
                    "incognito" -> PromoTarget.Incognito
                    "polls" -> PromoTarget.Polls
                    "spinner" -> PromoTarget.Spinner
                    "abonement" -> PromoTarget.Abonement
                    "daily_rewards" -> PromoTarget.DailyRewards
                    "phone_verification" -> PromoTarget.PhoneVerification
                    "access_geo" -> {
                        Log.e("AdConfigMapper", "ACCESS_GEO $accessGeo")
                        // When accessGeo is true, the throw discards this promo item; otherwise it
                        // maps to AccessGeo. access_push below follows the same rule with
                        // accessPush.
                        if (accessGeo) throw ParcelFormatException("unknown bannerType") else PromoTarget.AccessGeo
                    }
                    "access_push" -> {
                        Log.e("AdConfigMapper", "ACCESS_PUSH $accessPush")
                        if (accessPush) throw ParcelFormatException("unknown bannerType") else PromoTarget.AccessPush
                    }
                    "upload_photo" -> PromoTarget.UploadPhoto
                    else -> throw ParcelFormatException("unknown bannerType")
                },
                bannerHint = bannerFilename() ?: "",
                textColors = textColors()?.mapNotNull { textColor -> textColor.toColorTriple() } ?: emptyList(),
                checkBoxColors = checkBoxColors()?.mapNotNull { checkBoxColor -> checkBoxColor.toColorTriple() } ?: emptyList(),
                backgroundColor = backgroundColor().toColorTriple(),
                icon = when {
                    // An animation takes precedence when both icons are non-empty.
                    !iconAnimation().isNullOrEmpty() -> AdGroupEntity.PromoIcon.Animation(iconAnimation() ?: "")
                    !iconStatic().isNullOrEmpty() -> AdGroupEntity.PromoIcon.Static(iconStatic() ?: "")
                    else -> AdGroupEntity.PromoIcon.None
                },
                cooldown = (timerCountdown ?: 0) * 1000L,
            )
        }
        else -> throw ParcelFormatException("unknown bannerType")
    }
    AdGroupEntity.Item(
        type = type,
        weight = weight,
    )
} catch (e: Exception) {
    null
}

/**
 * A null receiver makes the first channel throw, so green and blue are read only from a non-null
 * color. Any missing channel yields null rather than a partial triple.
 */
internal fun AdGroupNetwork.Color?.toColorTriple(): Triple<Int, Int, Int>? {
    return try {
        Triple(
            first = this?.red() ?: throw ParcelFormatException("AdGroupNetwork.Color parcel error"),
            second = this.green() ?: throw ParcelFormatException("AdGroupNetwork.Color parcel error"),
            third = this.blue() ?: throw ParcelFormatException("AdGroupNetwork.Color parcel error"),
        )
    } catch (e: Exception) {
        null
    }
}
