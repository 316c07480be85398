/*
 * Empty Dagger module with no includes; it contributes no bindings.
 */
package belrevia.feature.app_settings.impl.di

@dagger.Module(includes = [])
abstract class AppSettingsFeatureModule
