package com.bratevan.net.models.mappers.advertising

import belrevia.core.network.api.domain.models.advertising.AdGroupNetwork
import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.models.entities.advertising.AdvertisingCategory
import com.bratevan.net.models.entities.advertising.Banner

/**
 * The profile's banner places of the ad configuration: a place shows a banner with its group's
 * percent (none unless the group is enabled), and its "regular" items are network banners, each
 * with its weight as its share. The ad unit and the sizes are the ones the G3 profile uses (a
 * banner on top, a medium rectangle below).
 */
class AdvertisingMapper {

    fun transform(network: CommonAdConfigNetwork): Advertising {
        val ads = network.ads() ?: return Advertising()
        return Advertising(
            profileTop = ads.topProfileBanner().toCategory(BANNER_HEIGHT_DP),
            profileBottom = ads.bottomProfileBanner().toCategory(MREC_HEIGHT_DP)
        )
    }

    private fun AdGroupNetwork?.toCategory(heightDp: Int): AdvertisingCategory? {
        val settings = this?.settings() ?: return null
        if (settings.status() != "enabled") return AdvertisingCategory()
        val banners = items().orEmpty()
            .filter { it.bannerType() == "regular" }
            .map { Banner(Banner.Provider.GOOGLE_ADS, PROFILE_AD_UNIT, it.weight() ?: 0, heightDp) }
        return AdvertisingCategory(settings.percent() ?: 0, banners)
    }

    companion object {
        private const val PROFILE_AD_UNIT = "ca-app-pub-0000000000000000/2222222222"
        private const val BANNER_HEIGHT_DP = 50
        private const val MREC_HEIGHT_DP = 250
    }
}
