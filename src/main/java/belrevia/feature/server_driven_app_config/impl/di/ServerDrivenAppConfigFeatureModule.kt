/*
 * Empty Dagger module declaring no bindings.
 */
package belrevia.feature.server_driven_app_config.impl.di

import dagger.Module

@Module()
abstract class ServerDrivenAppConfigFeatureModule {
}
