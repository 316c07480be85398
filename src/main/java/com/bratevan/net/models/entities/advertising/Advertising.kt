package com.bratevan.net.models.entities.advertising

/**
 * How often an ad place shows a banner at all: probabilityShowing percent of the times.
 */
open class ProbabilityAdvertisingCategory(
    val probabilityShowing: Int = 0,
)

/**
 * An ad place: how often it shows a banner, and the banners it picks from by their probability.
 */
class AdvertisingCategory(
    probabilityShowing: Int = 0,
    val bannerList: List<Banner> = emptyList(),
) : ProbabilityAdvertisingCategory(probabilityShowing)

/**
 * The ads configuration (User/GetCommonAdConfig) for the places of the profile screen.
 */
class Advertising(
    val profileTop: AdvertisingCategory? = null,
    val profileBottom: AdvertisingCategory? = null,
)
