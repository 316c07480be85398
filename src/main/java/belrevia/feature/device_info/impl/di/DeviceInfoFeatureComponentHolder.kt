/*
 * Owns one lazily created DeviceInfoFeatureComponent: init builds it from
 * DeviceInfoFeatureDependencies, and get returns that same instance as the feature's API, so the
 * component has to implement DeviceInfoFeatureApi.
 */
package belrevia.feature.device_info.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi

object DeviceInfoFeatureComponentHolder : ComponentHolder<DeviceInfoFeatureApi, DeviceInfoFeatureDependencies> {

    /**
     * Volatile makes the write in init visible to threads reading outside the lock.
     */
    @Volatile
    private var component: DeviceInfoFeatureComponent? = null

    override fun get(): DeviceInfoFeatureApi {
        return getComponent()
    }

    fun getComponent(): DeviceInfoFeatureComponent {
        // Fails with NullPointerException if called before init.
        return component!!
    }

    // Double-checked locking so the component is built only once
    override fun init(dependencies: DeviceInfoFeatureDependencies) {
        if (component == null) {
            synchronized(DeviceInfoFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = DeviceInfoFeatureComponent.create(dependencies)
                }
            }
        }
    }

}
