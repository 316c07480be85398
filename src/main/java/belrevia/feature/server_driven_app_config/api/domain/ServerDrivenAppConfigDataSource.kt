package belrevia.feature.server_driven_app_config.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * The app configuration the server hands out. Until it has been loaded the status is not
 * [Status.Success], and callers that need it (guest device registration) wait or retry.
 */
interface ServerDrivenAppConfigDataSource {

    sealed class Status {
        data object Loading : Status()

        /**
         * [data] is the app version the configuration was issued for.
         */
        data class Success(val data: String) : Status()

        data class Error(val message: String) : Status()
    }

    /**
     * Loads the configuration on collection when it is not loaded yet, then emits the status and
     * every later change.
     */
    fun observeStatus(): Flow<Status>
}
