package belrevia.core.network.api.core

import java.io.IOException

/**
 * The outcome of a call to the app's backend: the payload on success, the server's alert on a
 * refused task, or the transport failure.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * The server answered but refused the task: code is its alert code, message the alert text.
     */
    data class ServiceError(val code: String, val message: String) : ApiResult<Nothing>()

    /**
     * No usable answer: the request failed on the way or the answer could not be read.
     */
    data class NetworkError(val throwable: Throwable) : ApiResult<Nothing>() {
        constructor(message: String) : this(IOException(message))

        val message: String
            get() = throwable.message.orEmpty()
    }

    data object Loading : ApiResult<Nothing>()
}

/**
 * Runs onSuccess with the payload when this is a Success, and returns this result unchanged.
 */
inline fun <T> ApiResult<T>.handle(onSuccess: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) {
        onSuccess(data)
    }
    return this
}

/**
 * Runs onError with the failure when this is a NetworkError, and returns this result unchanged.
 */
inline fun <T> ApiResult<T>.onNetworkError(onError: (Throwable) -> Unit): ApiResult<T> {
    if (this is ApiResult.NetworkError) {
        onError(throwable)
    }
    return this
}

/**
 * The same outcome without its payload, for callers that only need to know how the call went.
 */
fun ApiResult<*>.toApiResult(): ApiResult<Unit> = when (this) {
    is ApiResult.Success -> ApiResult.Success(Unit)
    is ApiResult.ServiceError -> this
    is ApiResult.NetworkError -> this
    ApiResult.Loading -> ApiResult.Loading
}
