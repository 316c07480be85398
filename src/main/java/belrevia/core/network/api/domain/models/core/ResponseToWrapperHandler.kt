package belrevia.core.network.api.domain.models.core

import belrevia.core.utils.rest.MessageServerModel

/**
 * Turns an answer of the backend, or the failure of its request, into an EntityWrapper.
 */
class ResponseToWrapperHandler<N : MessageServerModel, T> {

    /**
     * The answer's status with the data mapped from it.
     */
    fun handle(response: N, data: T?): EntityWrapper<T> = when {
        response.isSuccess -> EntityWrapper.success(data)
        response.errorLevelIsUser() -> EntityWrapper(EntityWrapper.State.UserError(response.alertMessage), data)
        else -> EntityWrapper(EntityWrapper.State.ServiceError(response.alertMessage), data)
    }

    /**
     * As [handle], with the data mapped from the answer only when it is a success or a user error.
     */
    fun handleResponse(response: N, entityMapper: (N) -> T?): EntityWrapper<T> =
        handle(response, if (response.isSuccess || response.errorLevelIsUser()) entityMapper(response) else null)

    fun handleError(throwable: Throwable): EntityWrapper<T> =
        EntityWrapper(EntityWrapper.State.NetworkError(throwable))
}
