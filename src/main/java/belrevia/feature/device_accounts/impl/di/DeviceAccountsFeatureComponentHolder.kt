/*
 * Keeps one lazily built DeviceAccountsFeatureComponent for the process: init builds it from the
 * supplied dependencies, and get hands that same component out as the DeviceAccountsFeatureApi
 * through getComponent.
 */
package belrevia.feature.device_accounts.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi

object DeviceAccountsFeatureComponentHolder :
    ComponentHolder<DeviceAccountsFeatureApi, DeviceAccountsFeatureDependencies> {

    /**
     * Volatile so that a component assigned inside the lock is seen by the unlocked null check.
     */
    @Volatile
    private var component: DeviceAccountsFeatureComponent? = null

    override fun get(): DeviceAccountsFeatureApi {
        return getComponent()
    }

    // Double-checked locking so the component is built only once
    override fun init(dependencies: DeviceAccountsFeatureDependencies) {
        if (component == null) {
            synchronized(DeviceAccountsFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = DeviceAccountsFeatureComponent.create(dependencies)
                }
            }
        }
    }

    fun getComponent(): DeviceAccountsFeatureComponent {
        // Throws NullPointerException until init has run.
        return component!!
    }
}
