package com.bratevan.net.models.entities

/**
 * The outcome of a G2 popup request as its screens read it: SUCCESS with the data, or an error
 * state with the text to show (the server's message, or the failure's).
 */
class EntitiesWrapper<out T>(
    val state: State,
    val data: T? = null,
    val message: String? = null
) {
    enum class State {
        SUCCESS,
        NETWORK_ERROR,
        SERVICE_ERROR
    }
}
