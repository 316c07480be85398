/*
 * Empty Dagger module for the location feature; it declares no bindings.
 */
package belrevia.feature.location.impl.di

import dagger.Module

@Module
abstract class LocationModule
