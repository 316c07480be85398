@file:JvmName("CommonInterestsKt")

package com.bratevan.net.models.entities.main.chat

import com.bratevan.net.models.network.main.chat.CommonInterestsNetwork

// Strips all whitespace from the emoji; missing values become empty strings.
fun CommonInterestsNetwork?.toCommonInterests(): CommonInterests {
    // A null receiver still yields an instance, so callers never receive null here.
    return CommonInterests(
        emoji = this?.emoji?.filterNot { it.isWhitespace() } ?: "",
        message = this?.message ?: ""
    )
}
