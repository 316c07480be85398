/*
 * Dagger component for push notifications, built from PushNotificationsFeatureDependencies and its
 * module. It implements PushNotificationsFeatureApi, so the built graph is handed out as the API.
 */
package belrevia.feature.push_notifications.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import dagger.Component

@Component(
    dependencies = [PushNotificationsFeatureDependencies::class],
    modules = [PushNotificationsFeatureModule::class]
)
@PerFeature
abstract class PushNotificationsFeatureComponent : PushNotificationsFeatureApi {
    companion object {

        /**
         * The only way to build it; the holder calls it inside its lock.
         */
        fun create(pushNotificationsFeatureDependencies: PushNotificationsFeatureDependencies): PushNotificationsFeatureComponent {
            return DaggerPushNotificationsFeatureComponent.builder()
                .setDependencies(pushNotificationsFeatureDependencies).build()
        }
    }
}
