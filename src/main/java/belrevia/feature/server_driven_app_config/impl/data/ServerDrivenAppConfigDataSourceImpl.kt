/*
 * Keeps the configuration status in a StateFlow that starts at Loading. Every new collector first
 * runs load, which does nothing once the status is Success. An Error status stays until a later
 * collector triggers a new request.
 */
package belrevia.feature.server_driven_app_config.impl.data

import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ServerDrivenAppConfigDataSourceImpl(
    private val appConfigApiService: AppConfigApiService
) : ServerDrivenAppConfigDataSource {

    private val status = MutableStateFlow<Status>(Status.Loading)

    private val loading = Mutex()

    override fun observeStatus(): Flow<Status> =
        status.onStart { load() }

    // One request at a time; a collector arriving during a load waits for it instead of sending
    // its own.
    private suspend fun load() {
        loading.withLock {
            // The check sits inside the lock, so collectors that waited behind a successful load
            // return without sending a request of their own.
            if (status.value is Status.Success) return
            // A failure that is not a service error becomes an Error with an empty message.
            status.value = when (val result = appConfigApiService.getAppConfig()) {
                is ApiResult.Success -> Status.Success(result.data.appVersion.orEmpty())
                is ApiResult.ServiceError -> Status.Error(result.message)
                else -> Status.Error("")
            }
        }
    }
}
