package com.bratevan.net.models.entities.advertising

/**
 * The ad configuration of the old profile screen (User/GetCommonAdConfig): its top and bottom
 * banner places, null where the member sees no ads.
 */
class Advertising(
    val profileTop: ProbabilityAdvertisingCategory? = null,
    val profileBottom: ProbabilityAdvertisingCategory? = null
)
