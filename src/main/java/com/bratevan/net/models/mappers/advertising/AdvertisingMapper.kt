package com.bratevan.net.models.mappers.advertising

import belrevia.core.network.api.domain.models.advertising.AdGroupNetwork
import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import com.bratevan.net.models.entities.advertising.AdvertisingCategory
import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.models.entities.advertising.Banner

/**
 * User/GetCommonAdConfig to the profile screen's ad places. A place that is not enabled shows no
 * banner; its "regular" items are the ad network's banners, weighted by their weight.
 */
class AdvertisingMapper {

    fun transform(config: CommonAdConfigNetwork): Advertising = Advertising(
        profileTop = config.ads()?.topProfileBanner()?.toCategory(TOP_CODE, BANNER_HEIGHT),
        profileBottom = config.ads()?.bottomProfileBanner()?.toCategory(BOTTOM_CODE, MREC_HEIGHT),
    )

    private fun AdGroupNetwork.toCategory(code: String, heightDp: Int): AdvertisingCategory {
        val settings = settings()
        val banners = items().orEmpty().filter { it.bannerType() == "regular" }.map {
            Banner(code = code, provider = Banner.Provider.GOOGLE_ADS, probability = it.weight() ?: 0, heightDp = heightDp)
        }
        val enabled = settings?.status() == "enabled" && banners.isNotEmpty()
        return AdvertisingCategory(probabilityShowing = if (enabled) settings?.percent() ?: 0 else 0, bannerList = banners)
    }

    private companion object {
        const val TOP_CODE = "ca-app-pub-0000000000000000/2222222222"
        const val BOTTOM_CODE = "ca-app-pub-0000000000000000/2222222222"
        const val BANNER_HEIGHT = 50
        const val MREC_HEIGHT = 250
    }
}
