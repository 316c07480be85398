package com.bratevan.net.models.entities

/**
 * What an interactor hands its screen for one request: the state, the data on success, and the
 * text to show on an error (null when there is none to show).
 */
class EntitiesWrapper<out T>(
    val state: State,
    val data: T? = null,
    val message: String? = null
) {
    enum class State {
        SUCCESS, NETWORK_ERROR, SERVICE_ERROR
    }
}
