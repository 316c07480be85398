/*
 * Creates GetCoinsComponent from GetCoinsDependencies through the shared StoreComponent base. It
 * also records which coins variant was requested before handing out the component.
 */
package belrevia.feature.inapp_billing.impl.di

import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.di.general.StoreComponent
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore

object GetCoinsStoreComponent : StoreComponent<GetCoinsComponent, GetCoinsDependencies>() {

    /**
     * Returns an empty array, so no store is reported to the base class for this component.
     */
    override fun GetCoinsComponent.getStores(): Array<Store<*, *, *>> {
        return arrayOf()
    }

    override fun createComponent(
        dependencies: GetCoinsDependencies,
    ): GetCoinsComponent {
        return DaggerGetCoinsComponent.builder().getCoinsDependencies(dependencies).build()
    }

    /**
     * Stays Buy until provideComponent overwrites it.
     */
    private var variant: GetCoinsStore.State.GetCoinsVariant = GetCoinsStore.State.GetCoinsVariant.Buy

    fun provideComponent(
        dependencies: GetCoinsDependencies,
        getCoinsVariant: GetCoinsStore.State.GetCoinsVariant
    ): GetCoinsComponent {
        variant = getCoinsVariant
        return getComponent(dependencies = dependencies)
    }
}
