package com.bratevan.net.models.network

import com.bratevan.net.models.entities.EntitiesWrapper
import java.io.IOException

/**
 * Turns a ResponseNetwork, or the failure of its request, into an EntitiesWrapper.
 */
class ResponseHandler<T> {

    /**
     * SUCCESS with the response's data; otherwise SERVICE_ERROR with the server's message.
     */
    fun handleSuccess(response: ResponseNetwork<out T>): EntitiesWrapper<T> =
        if (response.isSuccess()) EntitiesWrapper(EntitiesWrapper.State.SUCCESS, response.data)
        else EntitiesWrapper(EntitiesWrapper.State.SERVICE_ERROR, message = response.msg)

    /**
     * As handleSuccess, but a success carries the given entity (built by the caller from the data).
     */
    fun hybridHandleSuccess(response: ResponseNetwork<*>, entity: T): EntitiesWrapper<T> =
        if (response.isSuccess()) EntitiesWrapper(EntitiesWrapper.State.SUCCESS, entity)
        else EntitiesWrapper(EntitiesWrapper.State.SERVICE_ERROR, message = response.msg)

    /**
     * A connection failure is NETWORK_ERROR; anything else SERVICE_ERROR, with the failure's message.
     */
    fun handleException(e: Throwable): EntitiesWrapper<T> =
        if (e is IOException) EntitiesWrapper(EntitiesWrapper.State.NETWORK_ERROR, message = e.message)
        else EntitiesWrapper(EntitiesWrapper.State.SERVICE_ERROR, message = e.message)
}
