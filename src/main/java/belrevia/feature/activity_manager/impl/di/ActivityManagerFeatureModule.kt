/*
 * Dagger module for the activity manager feature that declares no bindings.
 */
package belrevia.feature.activity_manager.impl.di

import dagger.Module

@Module
abstract class ActivityManagerFeatureModule {
}
