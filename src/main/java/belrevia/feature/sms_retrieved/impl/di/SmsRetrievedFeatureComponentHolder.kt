/*
 * Holds the single SMS feature component: init creates it once under a lock, and get returns it.
 */
package belrevia.feature.sms_retrieved.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi

object SmsRetrievedFeatureComponentHolder :
    ComponentHolder<SmsRetrievedFeatureApi, SmsRetrievedFeatureDependencies> {

    @Volatile
    private var _component: SmsRetrievedFeatureComponent? = null

    /**
     * Unlike get, reading this before init yields null rather than throwing, which lets callers
     * test whether init has run.
     */
    val component: SmsRetrievedFeatureComponent?
        get() = _component

    override fun get(): SmsRetrievedFeatureApi = component!!

    override fun init(
        dependencies: SmsRetrievedFeatureDependencies
    ) {
        // Double-checked locking as in the other holders; only the first init's dependencies are
        // ever used.
        if (_component == null) {
            synchronized(SmsRetrievedFeatureComponentHolder::class.java) {
                if (_component == null) {
                    _component = SmsRetrievedFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
