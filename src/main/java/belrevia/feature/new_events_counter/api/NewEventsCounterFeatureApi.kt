/*
 * Public entry point of the new-events-counter feature, exposing only its data store.
 */
package belrevia.feature.new_events_counter.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore

interface NewEventsCounterFeatureApi : BaseAPI {
    fun getDataStore(): NewEventsCounterDataStore
}
