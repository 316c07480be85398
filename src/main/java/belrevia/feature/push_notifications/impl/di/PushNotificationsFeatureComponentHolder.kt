/*
 * Holds one push notifications component for the process, built lazily by init with double-checked
 * locking and returned by get. With no reset, the first graph lasts until the process ends.
 */
package belrevia.feature.push_notifications.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi

object PushNotificationsFeatureComponentHolder :
    ComponentHolder<PushNotificationsFeatureApi, PushNotificationsFeatureDependencies> {

    @Volatile
    private var component: PushNotificationsFeatureComponent? = null

    fun getComponent(): PushNotificationsFeatureComponent {
        // Throws NullPointerException before init.
        return component!!
    }

    override fun get(): PushNotificationsFeatureApi {
        return getComponent()
    }

    /**
     * Later calls are ignored, whatever dependencies they pass.
     */
    override fun init(dependencies: PushNotificationsFeatureDependencies) {
        if (component == null) {
            synchronized(this.javaClass) {
                if (component == null) {
                    component = PushNotificationsFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
