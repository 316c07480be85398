package belrevia.feature.new_events_counter.api.domain

import belrevia.feature.new_events_counter.api.domain.models.NewEventsCounters
import kotlinx.coroutines.flow.StateFlow

/**
 * The member's new-event counters, loaded from the server.
 */
interface NewEventsCounterDataStore {

    /**
     * Loads the counters in the background; a refused request (a guest) leaves all at zero.
     */
    fun refreshCounters()

    fun observeCounters(): StateFlow<NewEventsCounters>
}
