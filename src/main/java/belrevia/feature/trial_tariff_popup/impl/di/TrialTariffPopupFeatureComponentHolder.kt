/*
 * Holds the trial tariff popup component for the process. init builds it once, and get and api
 * return it. reset clears it, so the next init builds a new one from the dependencies it is given.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi

object TrialTariffPopupFeatureComponentHolder :
    ComponentHolder<TrialTariffPopupFeatureApi, TrialTariffPopupFeatureDependencies> {

    @Volatile
    private var _component: TrialTariffPopupFeatureComponent? = null

    val component: TrialTariffPopupFeatureComponent
        get() = _component!!

    val api: TrialTariffPopupFeatureApi get() = component

    override fun get(): TrialTariffPopupFeatureApi = component

    override fun init(
        dependencies: TrialTariffPopupFeatureDependencies
    ) {
        if (_component == null) {
            synchronized(TrialTariffPopupFeatureComponentHolder::class.java) {
                if (_component == null) {
                    _component = TrialTariffPopupFeatureComponent.create(dependencies)
                }
            }
        }
    }

    /**
     * Clears the field without taking the lock. After this, get, api and component throw until
     * init runs again.
     */
    fun reset() {
        _component = null
    }
}
