package com.bratevan.net.models.entities.advertising

/**
 * An ad place with the banners that may show there; each banner's probability is its share (the
 * shares add up to at most 100).
 */
class AdvertisingCategory(
    override val probabilityShowing: Int = 0,
    val bannerList: List<Banner> = emptyList()
) : ProbabilityAdvertisingCategory
