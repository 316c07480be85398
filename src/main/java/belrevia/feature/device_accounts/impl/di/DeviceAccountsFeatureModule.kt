/*
 * Empty Dagger module: it adds no bindings or provider methods.
 */
package belrevia.feature.device_accounts.impl.di

import dagger.Module

@Module
abstract class DeviceAccountsFeatureModule {
}
