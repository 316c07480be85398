/*
 * Public contract of the activity manager feature, exposing its ActivityManagerDataSource to other
 * modules.
 */
package belrevia.feature.activity_manager.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource

interface ActivityManagerFeatureApi: BaseAPI {
    val activityManagerDataSource: ActivityManagerDataSource
}
