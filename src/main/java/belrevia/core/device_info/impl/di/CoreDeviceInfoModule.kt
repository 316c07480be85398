/*
 * Dagger module with no bindings or providers declared.
 */
package belrevia.core.device_info.impl.di

import dagger.Module

@Module
abstract class CoreDeviceInfoModule {
}
