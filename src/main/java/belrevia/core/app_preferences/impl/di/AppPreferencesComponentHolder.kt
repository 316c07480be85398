/*
 * Keeps one process-wide AppPreferencesComponent: init builds it from the given dependencies, and
 * get or getComponent return it later. init must run first, because getComponent throws
 * NullPointerException while no component exists.
 */
package belrevia.core.app_preferences.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.core.app_preferences.api.CoreAppPreferencesApi

object AppPreferencesComponentHolder : ComponentHolder<CoreAppPreferencesApi, AppPreferencesDependencies> {
    @Volatile
    private var component: AppPreferencesComponent? = null

    override fun get(): CoreAppPreferencesApi {
        return getComponent()
    }

    fun getComponent(): AppPreferencesComponent {
        return component!!
    }

    override fun init(dependencies: AppPreferencesDependencies) {
        // Double-checked locking: once a component exists, later init calls are ignored, even if
        // they pass different dependencies.
        if (component == null) {
            synchronized(AppPreferencesComponentHolder::class.java) {
                if (component == null) {
                    component = AppPreferencesComponent.create(dependencies)
                }
            }
        }
    }
}
