package com.bratevan.net.models.entities.advertising

/**
 * One banner of an ad place: whose network serves it, its ad unit code, its share of the place
 * (percent) and its height in dp (-2: as high as it needs). Banner() is no banner.
 */
class Banner(
    val provider: Provider? = null,
    val code: String = "",
    val probability: Int = 0,
    val heightDp: Int = 0
) {
    enum class Provider {
        GOOGLE_ADS, FACEBOOK_ADS
    }
}
