/*
 * Dagger module with no bindings; it adds nothing to the component's graph.
 */
package belrevia.feature.popups.impl.di

import dagger.Module

@Module
abstract class PopupsFeatureModule
