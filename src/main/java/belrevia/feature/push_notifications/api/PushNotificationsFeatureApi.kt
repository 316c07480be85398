/*
 * Exposes the push notifications feature to other modules through a single data source property.
 */
package belrevia.feature.push_notifications.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource

interface PushNotificationsFeatureApi : BaseAPI {

    val pushNotificationsDataSource: PushNotificationsDataSource
}
