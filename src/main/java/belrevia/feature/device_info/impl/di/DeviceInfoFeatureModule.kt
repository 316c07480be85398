/*
 * Dagger module with no bindings, so it adds nothing to the graph.
 */
package belrevia.feature.device_info.impl.di

import dagger.Module

@Module
abstract class DeviceInfoFeatureModule {
}
