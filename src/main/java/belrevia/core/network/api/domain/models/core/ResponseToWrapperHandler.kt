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

    fun handleError(throwable: Throwable): EntityWrapper<T> =
        EntityWrapper(EntityWrapper.State.NetworkError(throwable))
}
