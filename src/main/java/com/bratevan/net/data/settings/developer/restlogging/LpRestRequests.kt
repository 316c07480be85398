/*
 * Room entity for one logged REST exchange, without service or task titles.
 */
package com.bratevan.net.data.settings.developer.restlogging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LpRestRequests(
    val mainTitle: String,
    val requestBody: String,
    val responseHeader: String,
    val responseBody: String? = null
) {
    /**
     * A value of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
