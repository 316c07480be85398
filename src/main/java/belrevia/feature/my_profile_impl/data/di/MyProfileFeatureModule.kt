/*
 * Dagger module included in MyProfileFeatureComponent that declares no bindings of its own.
 */
package belrevia.feature.my_profile_impl.data.di

import dagger.Module

@Module
abstract class MyProfileFeatureModule
