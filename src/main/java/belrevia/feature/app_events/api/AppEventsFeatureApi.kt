/*
 * Public contract of the app events feature, exposing the shared GlobalNewsDataSource to other
 * modules.
 */
package belrevia.feature.app_events.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface AppEventsFeatureApi: BaseAPI {
    val globalNewsDataSource: GlobalNewsDataSource
}
