/*
 * Sends the given coordinates to the geo lookup as allowed, then maps the result onto the store:
 * loading, network and service errors become messages, while success goes on to load members.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.geo.GeoApiService
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg
import kotlinx.coroutines.withContext

internal suspend fun SearchMembersStoreFactory.handleLocationNearbySuccess(
    action: Intent.LocationNearbySuccess,
    scope: CoroutineExecutorScope<State, Msg, *, *>
) {
    // The lookup runs in the caller's context; only the result handling below switches to the main
    // dispatcher.
    val result: ApiResult<Unit> = geoApiService
        .lookup(
            geoStatus = GeoApiService.GeoStatus.Allowed,
            latitude = action.latitude.toString(),
            longitude = action.longitude.toString()
        ).toApiResult()
    withContext(dispatchers.main) {
        when (result) {
            ApiResult.Loading -> {
                scope.dispatch(Msg.Loading)
            }

            is ApiResult.NetworkError -> {
                scope.dispatch(Msg.NetworkError)
            }

            is ApiResult.ServiceError -> {
                // The service message is shown with its code appended after a fixed marker.
                scope.dispatch(Msg.ServiceError("${result.message} (#1 ${result.code})"))
            }

            is ApiResult.Success -> {
                loadMembers(scope)
            }
        }
    }
}
