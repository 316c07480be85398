/*
 * Keeps one process-wide my-profile component, which init builds from the dependencies and get
 * then returns as MyProfileFeatureApi.
 */
package belrevia.feature.my_profile_impl.data.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.my_profile_api.MyProfileFeatureApi

object MyProfileFeatureComponentHolder: ComponentHolder<MyProfileFeatureApi, MyProfileFeatureDependencies> {

    @Volatile
    private var component: MyProfileFeatureComponent? = null

    /**
     * Throws NullPointerException if init has not run yet.
     */
    override fun get(): MyProfileFeatureApi = component!!

    override fun init(dependencies: MyProfileFeatureDependencies) {
        // The outer check skips locking once the component is built, and the inner one stops two
        // racing threads from each building one. Later init calls are ignored.
        if (component == null) {
            synchronized(MyProfileFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = MyProfileFeatureComponent.create(
                        myProfileFeatureDependencies = dependencies
                    )
                }
            }
        }
    }
}
