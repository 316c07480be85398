/*
 * Dagger module with no bindings or providers declared.
 */
package belrevia.core.app_preferences.impl.di

import dagger.Module

@Module
abstract class AppPreferencesModule {

}
