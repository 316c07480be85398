package com.bratevan.net.models.network

import com.bratevan.net.models.entities.EntitiesWrapper
import com.bratevan.net.models.entities.EntitiesWrapper.State
import com.bratevan.net.repositories.errors.ServiceError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a server answer or a failure into the EntitiesWrapper an interactor returns.
 */
class ResponseHandler<T> {

    /**
     * The answer's data on success; otherwise a service error with the server's alert text.
     */
    fun handleSuccess(response: ResponseNetwork<out T>): EntitiesWrapper<T> =
        hybridHandleSuccess(response, response.data)

    /**
     * As handleSuccess, but the data on success is [entity], which the caller built from the answer.
     */
    fun hybridHandleSuccess(response: ResponseNetwork<*>, entity: T?): EntitiesWrapper<T> =
        if (response.isSuccess()) {
            EntitiesWrapper(State.SUCCESS, entity)
        } else {
            EntitiesWrapper(State.SERVICE_ERROR, message = response.msg)
        }

    /**
     * No connection or a timeout is a network error; a ServiceError carries its own text; any other
     * failure is a service error with nothing to show.
     */
    fun handleException(e: Throwable): EntitiesWrapper<T> = when (e) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException ->
            EntitiesWrapper(State.NETWORK_ERROR, message = e.message)
        is ServiceError -> EntitiesWrapper(State.SERVICE_ERROR, message = e.message)
        else -> EntitiesWrapper(State.SERVICE_ERROR)
    }
}
