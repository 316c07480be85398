package belrevia.core.network.api.domain.models.core

/**
 * A domain result with how the request went. data is set for Success and may also be set for a
 * UserError, when the answer explained the refusal.
 */
class EntityWrapper<T>(
    val state: State,
    val data: T? = null,
) {
    sealed class State {
        data object Success : State()

        /** Success, but the answer held nothing to show. */
        data object NoResult : State()

        /** Refused with a message meant for the user. */
        data class UserError(val message: String?) : State()

        /** Refused for a system reason. */
        data class ServiceError(val message: String?) : State()

        /** No usable answer arrived. */
        data class NetworkError(val throwable: Throwable) : State()
    }

    companion object {
        fun <T> success(data: T?): EntityWrapper<T> =
            EntityWrapper(if (data == null) State.NoResult else State.Success, data)
    }
}
