/*
 * Keeps one process-wide DeviceInfoCoreComponent: init builds it from the given dependencies the
 * first time, and get or getComponent return it afterwards.
 */
package belrevia.core.device_info.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.core.device_info.api.CoreDeviceInfoApi

object DeviceInfoCoreComponentHolder : ComponentHolder<CoreDeviceInfoApi, DeviceInfoCoreDependencies> {
    @Volatile
    private var component: DeviceInfoCoreComponent? = null

    override fun get(): CoreDeviceInfoApi {
        return getComponent()
    }

    fun getComponent(): DeviceInfoCoreComponent {
        // Called before init, this throws IllegalStateException carrying the message below.
        return checkNotNull(component) {
            "DeviceInfoCoreComponent was not initialized!"
        }
    }

    override fun init(dependencies: DeviceInfoCoreDependencies) {
        // After the first success, init ignores further calls, even with different dependencies;
        // the inner check stops two threads that passed the outer check from both creating a
        // component.
        if (component == null) {
            synchronized(DeviceInfoCoreComponentHolder::class.java) {
                if (component == null) {
                    component = DeviceInfoCoreComponent.create(dependencies)
                }
            }
        }
    }
}
