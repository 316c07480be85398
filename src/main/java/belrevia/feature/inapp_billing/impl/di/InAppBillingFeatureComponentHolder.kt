/*
 * Holds one InAppBillingFeatureComponent for the process, created by init and returned by get.
 * Init must run before any get or getComponent call.
 */
package belrevia.feature.inapp_billing.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi

object InAppBillingFeatureComponentHolder : ComponentHolder<InAppBillingFeatureApi, InAppBillingFeatureDependencies> {

    /**
     * Volatile so the unsynchronized first null check sees a component written by another thread.
     */
    @Volatile
    private var component: InAppBillingFeatureComponent? = null

    /**
     * Throws NullPointerException when init has not yet run.
     */
    fun getComponent(): InAppBillingFeatureComponent =
        component!!

    override fun init(dependencies: InAppBillingFeatureDependencies) {
        if (component == null) {
            synchronized(InAppBillingFeatureComponentHolder::class.java) {
                // Second check inside the lock stops two threads that both passed the outer check
                // from each building a component.
                if (component == null) {
                    component =
                        InAppBillingFeatureComponent.createComponent(
                            inAppBillingFeatureDependencies = dependencies
                        )
                }
            }
        }
    }

    override fun get(): InAppBillingFeatureApi =
        getComponent()
}
