/*
 * Declares the contract of an MVIKotlin store for picking a country dialling code and entering a
 * phone number. It covers the intents the UI sends, the state it renders and a bootstrapper that
 * starts loading when the store is set up. The state switches between two steps, entering the
 * number and changing the country, and holds both the full code list and a search-filtered copy.
 */
package belrevia.feature.phone_number.api.domain.business.country_codes

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode

interface CountryCodesStore :
    Store<CountryCodesStore.Intent, CountryCodesStore.State, CountryCodesStore.Label> {
    sealed class Intent {
        data class SelectCountry(val id: String) : Intent()
        data object Refresh : Intent()
        data object ChangeCountryStep : Intent()
        data object ChangePhoneNumberStep : Intent()
        data class ChangePhoneNumber(val phoneNumber: String) : Intent()
        data class ChangeSearchString(val value: String) : Intent()
        data class InsertPhoneNumber(val phoneNumber: String) : Intent()
    }

    data class State(
        val phoneNumber: String = "",
        val phoneNumberIsValid: Boolean = false,
        val countryPhoneCodes: List<CountryPhoneCode> = emptyList(),
        val filteredCountryPhoneCodes: List<CountryPhoneCode> = countryPhoneCodes,
        val searchString: String = "",
        val selectedCountryPhoneCode: CountryPhoneCode? = null,
        val step: Step = Step.EnterPhoneNumber,
        val isLoading: Boolean = true,
        val isError: Boolean = false
    ) {
        sealed class Step {
            data object EnterPhoneNumber : Step()
            data object ChangeCountry : Step()
        }
    }

    sealed class Action {
        data object Refresh : Action()
    }

    abstract class Label

    class CountryCodesBootstrapper(
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {
        override fun invoke() {}

        // Requests the country codes right when the store is set up
        override fun init(actionConsumer: (Action) -> Unit) {
            actionConsumer(Action.Refresh)
        }

        override fun dispose() {}
    }
}
