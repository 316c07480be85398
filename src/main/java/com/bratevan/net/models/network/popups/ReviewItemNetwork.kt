package com.bratevan.net.models.network.popups

import af.c_2

/**
 * JSON keys differ from property names: "title" fills reviewMessage and "url" fills photoUrl.
 */
class ReviewItemNetwork (
        @field:c_2("title")
        var reviewMessage: String? = null,
        @field:c_2("url")
        var photoUrl: String? = null,
        @field:c_2("name")
        var name: String? = null
) {
}
