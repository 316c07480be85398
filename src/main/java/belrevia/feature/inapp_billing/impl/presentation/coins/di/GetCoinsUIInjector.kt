/*
 * Builds the UI component for the coins fragment from two parts: a store component and a module
 * that wraps the fragment itself. The store component is made from the dependencies found through
 * the fragment's holder and a store-level variant.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di

import belrevia.core.utils.di.general.findDependenciesHolder
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies
import belrevia.feature.inapp_billing.impl.di.GetCoinsStoreComponent
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsVariant

object GetCoinsUIInjector {
    /**
     * The when has no else branch, so each presentation GetCoinsVariant subtype needs a matching
     * store variant here: Buy maps to Buy and Free maps to Free. The cast throws if the holder
     * returns a different type.
     */
    fun createComponent(
        fragment: GetCoinsFragment
    ) = DaggerGetCoinsUIComponent.builder()
        .setComponent(
            GetCoinsStoreComponent.provideComponent(
                fragment.findDependenciesHolder().getDependencies(GetCoinsDependencies::class.java) as GetCoinsDependencies,
                when(fragment.T5()){
                    is GetCoinsVariant.Buy -> GetCoinsStore.State.GetCoinsVariant.Buy
                    is GetCoinsVariant.Free -> GetCoinsStore.State.GetCoinsVariant.Free
                }
            )
        )
        .setModule(GetCoinsUIModule(fragment))
        .build()
}
