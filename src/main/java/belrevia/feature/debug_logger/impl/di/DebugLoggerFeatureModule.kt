/*
 * Dagger module for the debug logger that declares no bindings.
 */
package belrevia.feature.debug_logger.impl.di

import dagger.Module

@Module
internal abstract class DebugLoggerFeatureModule
