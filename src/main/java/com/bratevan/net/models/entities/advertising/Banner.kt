package com.bratevan.net.models.entities.advertising

/**
 * One banner an ad place may show: who serves it (code is the provider's ad unit), its size, and
 * its share (probability, percent) among the banners of its place.
 */
class Banner(
    var id: Int = 0,
    var type: String? = null,
    var code: String = "",
    var provider: Provider? = null,
    var probability: Int = 0,
    var widthDp: Int = 0,
    var heightDp: Int = 0,
    var widthPx: Int = 0,
    var heightPx: Int = 0,
    var imageUrl: String? = null,
    var actionUrl: String? = null,
    var actionPhone: String? = null,
) {
    enum class Provider {
        OWN_ADS, GOOGLE_ADS, FACEBOOK_ADS
    }
}
