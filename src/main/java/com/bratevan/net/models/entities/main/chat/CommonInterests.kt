/*
 * Holds an emoji and a message; since this is not a data class, instances compare by reference.
 */
package com.bratevan.net.models.entities.main.chat

class CommonInterests(
    val emoji: String,
    val message: String
)
