/*
 * Singleton-scoped Dagger component implementing CoreDeviceInfoApi from caller-supplied
 * DeviceInfoCoreDependencies; each create call builds a new component, so
 * DeviceInfoCoreComponentHolder keeps a single one.
 */
package belrevia.core.device_info.impl.di

import belrevia.core.device_info.api.CoreDeviceInfoApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [DeviceInfoCoreDependencies::class])
abstract class DeviceInfoCoreComponent : CoreDeviceInfoApi {
    companion object {
        fun create(deviceInfoCoreDependencies: DeviceInfoCoreDependencies): DeviceInfoCoreComponent = DaggerDeviceInfoCoreComponent.builder()
            .deviceInfoCoreDependencies(deviceInfoCoreDependencies)
            .build()
    }
}
