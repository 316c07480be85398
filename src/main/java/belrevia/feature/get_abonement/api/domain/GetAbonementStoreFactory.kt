/*
 * Builds the MVIKotlin store behind the subscription purchase screen. On start the bootstrapper
 * dispatches Init, which sets both genders from the member's profile and loads the payment data in
 * a coroutine. Intents then act on that state: BuyAbonement buys one native plan, OpenPayLink
 * publishes the web payment URL, and Exit asks for navigation back. The executor runs on the main
 * dispatcher, and every state change passes through a Msg.
 */
package belrevia.feature.get_abonement.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Intent
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Label
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.State
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.launch

class GetAbonementStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: DispatchersProvider,
    private val getAbonementRepository: GetAbonementRepository,
    private val myProfileDataSource: MyProfileDataSource,
) {

    fun create(): GetAbonementStore =
        object : GetAbonementStore, Store<Intent, State, Label> by storeFactory.create(
            name = "GetAbonementStore",
            initialState = State(),
            bootstrapper = coroutineBootstrapper<Action>(dispatchersProvider.main) {
                dispatch(Action.Init)
            },
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label>(dispatchersProvider.main) {
                onAction<Action.Init> {
                    val gender = myProfileDataSource.getMyProfile().gender
                    // The partner gender is the other one: a Male member gets Female, and any
                    // other gender gets Male.
                    dispatch(Msg.ChangeGenders(gender, if (gender == Gender.Male) Gender.Female else Gender.Male))
                    launch {
                        // Success also clears networkError in the reducer, while a ServiceError
                        // only shows its message and leaves the flag as it was.
                        when (val result = getAbonementRepository.getPaymentData()) {
                            is ApiResult.Success -> dispatch(Msg.ChangePaymentData(result.data))
                            is ApiResult.ServiceError -> publish(Label.PopupMessage(result.message))
                            is ApiResult.NetworkError -> dispatch(Msg.ChangeNetworkError(true))
                            ApiResult.Loading -> {}
                        }
                    }
                }
                onIntent<Intent.BuyAbonement> { intent ->
                    if (state().loading) return@onIntent
                    // Only Native data has plans. With Web data, or a planId not in the list, the
                    // intent does nothing; for example, planId 7 against plans 1 and 2 is ignored.
                    val item = (state().paymentData as? AbonementPaymentData.Native)?.items
                        ?.firstOrNull { it.planId == intent.planId } ?: return@onIntent
                    dispatch(Msg.ChangeLoading(true))
                    launch {
                        val result = getAbonementRepository.buyAbonement(item)
                        // Loading is cleared before the result is handled, so every outcome, an
                        // error included, lets the next purchase start.
                        dispatch(Msg.ChangeLoading(false))
                        when (result) {
                            is ApiResult.Success -> publish(Label.BuySuccessMessage)
                            is ApiResult.ServiceError -> publish(Label.PopupMessage(result.message))
                            is ApiResult.NetworkError -> dispatch(Msg.ChangeNetworkError(true))
                            ApiResult.Loading -> {}
                        }
                    }
                }
                onIntent<Intent.OpenPayLink> {
                    (state().paymentData as? AbonementPaymentData.Web)?.url?.takeIf { it.isNotEmpty() }
                        ?.let { publish(Label.OpenLink(it)) }
                }
                onIntent<Intent.Exit> { publish(Label.NavigationBack) }
            },
            reducer = { msg: Msg ->
                when (msg) {
                    is Msg.ChangeGenders -> copy(myGender = msg.myGender, partnerGender = msg.partnerGender)
                    is Msg.ChangePaymentData -> copy(paymentData = msg.paymentData, networkError = false)
                    is Msg.ChangeNetworkError -> copy(networkError = msg.networkError)
                    is Msg.ChangeLoading -> copy(loading = msg.loading)
                }
            }
        ) {}

    private sealed class Action {
        data object Init : Action()
    }

    /**
     * Each Msg changes one part of State, and the reducer copies the rest unchanged.
     */
    private sealed class Msg {
        data class ChangeGenders(val myGender: Gender, val partnerGender: Gender) : Msg()
        data class ChangePaymentData(val paymentData: AbonementPaymentData) : Msg()
        data class ChangeNetworkError(val networkError: Boolean) : Msg()
        data class ChangeLoading(val loading: Boolean) : Msg()
    }
}
