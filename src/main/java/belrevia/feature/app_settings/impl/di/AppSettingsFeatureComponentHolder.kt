/*
 * Holds the single app settings component for the process. init builds it once, using
 * double-checked locking on the volatile field. get and componentChecked return it afterwards, and
 * throw NullPointerException from the !! assertion if init has not run.
 */
package belrevia.feature.app_settings.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.app_settings.api.AppSettingsFeatureApi

object AppSettingsFeatureComponentHolder :
    ComponentHolder<AppSettingsFeatureApi, AppSettingsFeatureDependencies> {

    @Volatile
    private var component: AppSettingsFeatureComponent? = null

    val componentChecked: AppSettingsFeatureComponent
        get() = component!!

    override fun get(): AppSettingsFeatureApi = componentChecked

    override fun init(dependencies: AppSettingsFeatureDependencies) {
        if (component == null) {
            synchronized(AppSettingsFeatureComponentHolder::class.java) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two components. Any later init call ignores its
                // dependencies.
                if (component == null) {
                    component = AppSettingsFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
