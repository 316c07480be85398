/*
 * Public contract of the event-logging feature, exposing its EventTrackerDataSource to other
 * features.
 */
package belrevia.feature.event_logging.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.event_logging.api.domain.EventTrackerDataSource

interface EventsLoggerFeatureApi: BaseAPI {

   val eventTrackerDataSource: EventTrackerDataSource
}
