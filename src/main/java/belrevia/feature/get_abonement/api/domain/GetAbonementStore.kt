package belrevia.feature.get_abonement.api.domain

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Buying the subscription: its plans (or the web payment) and the purchase of one.
 */
interface GetAbonementStore : Store<GetAbonementStore.Intent, GetAbonementStore.State, GetAbonementStore.Label> {

    sealed class Intent {
        data object Exit : Intent()
        data object OpenPayLink : Intent()
        data class BuyAbonement(val planId: Int) : Intent()
    }

    data class State(
        val networkError: Boolean = false,
        val myGender: Gender = Gender.Male,
        val partnerGender: Gender = Gender.Female,
        val paymentData: AbonementPaymentData = AbonementPaymentData.Native(emptyList()),
        val loading: Boolean = false,
    )

    sealed class Label {
        data object NavigationBack : Label()
        data object BuySuccessMessage : Label()
        data class OpenLink(val link: String) : Label()
        /** A message to show, such as why a purchase was not made. */
        data class PopupMessage(val popup: String) : Label()
    }
}
