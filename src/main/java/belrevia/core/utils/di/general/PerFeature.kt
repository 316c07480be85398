package belrevia.core.utils.di.general

import javax.inject.Scope

/**
 * One instance per feature component, which its ComponentHolder keeps for the app's lifetime.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature
