/*
 * Maps each screen event to the store intent that handles it; the when covers every Event subtype,
 * and the purchase intent carries only the planId.
 */
package belrevia.feature.get_abonement.impl.presentation

import belrevia.feature.get_abonement.api.domain.GetAbonementStore

val eventToIntent: (GetAbonementView.Event) -> GetAbonementStore.Intent =
    { view ->
        when (view) {
            GetAbonementView.Event.ClickNavigationButton -> GetAbonementStore.Intent.Exit
            GetAbonementView.Event.ClickWebPaymentButton -> GetAbonementStore.Intent.OpenPayLink
            is GetAbonementView.Event.BuyAbonement -> GetAbonementStore.Intent.BuyAbonement(planId = view.planId)
        }
    }
