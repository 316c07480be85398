package com.bratevan.net.models.entities.advertising

/**
 * An ad place of the old screens: how likely (percent, 0..100) a banner shows there at all.
 */
interface ProbabilityAdvertisingCategory {
    val probabilityShowing: Int
}
