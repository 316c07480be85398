package belrevia.core.utils.di.general

import javax.inject.Scope

/**
 * One instance per UI component, which lives as long as its fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
