/*
 * Keeps the member's new-event counters in a StateFlow and refreshes them from the server. At
 * construction it subscribes to global news: NeedUpdateCounters triggers refreshCounters, and
 * LogoutEvent resets every counter to zero. refreshCounters launches on the application scope with
 * the IO dispatcher and maps the getCounters result into NewEventsCounters. It writes that result
 * into the same flow that observeCounters hands out.
 */
package belrevia.feature.new_events_counter.impl.data

import android.content.Context
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.api.domain.models.NewEventsCounters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewEventsCounterDataStoreImpl(
    private val context: Context,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    globalNewsDataSource: GlobalNewsDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
) : NewEventsCounterDataStore {

    /**
     * Starts at all zeros, so collectors see a value before any request returns.
     */
    private val counters = MutableStateFlow(NewEventsCounters())

    init {
        // News of any other kind matches neither branch and is ignored.
        globalNewsDataSource.observeNews().subscribe { news ->
            when (news) {
                is NeedUpdateCounters -> refreshCounters()
                LogoutEvent -> counters.value = NewEventsCounters()
            }
        }
    }

    override fun refreshCounters() {
        // Runs on the application scope, so a refresh outlives whoever asked for it. When
        // refreshes overlap, the one that finishes last sets the value.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            // For example, a Success with newMessagesTotal 3 and newLikes null gives messages 3
            // and likes 0. A Success whose counters object is null gives all zeros.
            counters.value = when (val result = memberProfileApiService.getCounters()) {
                is ApiResult.Success -> result.data.counters?.let {
                    NewEventsCounters(
                        messages = it.newMessagesTotal ?: 0,
                        guests = it.newVisits ?: 0,
                        likes = it.newLikes ?: 0,
                        likesMatch = it.newLikesMatch ?: 0,
                        gifts = it.newGifts ?: 0,
                    )
                } ?: NewEventsCounters()
                is ApiResult.ServiceError -> NewEventsCounters()
                // Without an answer the counters shown stay as they are.
                else -> counters.value
            }
        }
    }

    /**
     * Returns the mutable flow typed as read-only, so observers see every later write.
     */
    override fun observeCounters(): StateFlow<NewEventsCounters> = counters
}
