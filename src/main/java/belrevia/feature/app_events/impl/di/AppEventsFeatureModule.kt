/*
 * Dagger module for the app events feature that declares no bindings.
 */
package belrevia.feature.app_events.impl.di

import dagger.Module

@Module
abstract class AppEventsFeatureModule {
}
