/*
 * Builds the wheel-of-fortune store. The bootstrapper follows the profile for gender, subscription
 * and coins, and the free-coins payways for the wheel entry, which becomes the state's wheel
 * result. A spin is allowed only once the wheel has loaded and no spin is running. Spin results
 * are kept in spinResult: a success refreshes the payways and asks for the profile to be reloaded,
 * and errors become alerts, labels or navigation to getting coins. Later intents from the view
 * clear the spin and alert fields, and the reducer derives hasAbonement from the subscription.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore.Intent
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore.Label
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore.State
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WheelFortuneStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchers: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val wheelFortuneRepository: WheelFortuneRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    /**
     * A new store on every call, which starts from State() with the wheel Loading.
     */
    fun create(): WheelFortuneStore =
        object : WheelFortuneStore, Store<Intent, State, Label> by storeFactory.create(
            name = "WheelFortuneStore",
            initialState = State(),
            bootstrapper = coroutineBootstrapper<Action>(dispatchers.main) {
                // The profile's coins feed inWallet; the wallet is not read from spin answers.
                launch {
                    myProfileDataSource.observeMyProfile().filterNotNull().collect {
                        dispatch(Action.UpdateProfile(it.gender, it.subscriptionsOption, it.coins))
                    }
                }
                launch {
                    // Each emission replaces wheelOfFortuneResult, including Loading and errors
                    // from later refreshes.
                    freeCoinsRepository.observeFreeCoinsPayways().collect {
                        dispatch(Action.UpdatePayway(it))
                    }
                }
            },
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label>(dispatchers.main) {
                onAction<Action.UpdateProfile> {
                    dispatch(Msg.ChangeProfile(it.gender, it.subscriptionsOption, it.coins))
                }
                onAction<Action.UpdatePayway> {
                    // Loading and errors pass through unchanged. A success takes the first
                    // WheelOfFortune in the list; a list without one becomes a ServiceError with
                    // an empty code, so it never matches NOT_ENOUGH_COINS.
                    val wheel: ApiResult<FreeCoinsPayway.WheelOfFortune> = when (val result = it.result) {
                        ApiResult.Loading -> ApiResult.Loading
                        is ApiResult.NetworkError -> result
                        is ApiResult.ServiceError -> result
                        is ApiResult.Success -> result.data.filterIsInstance<FreeCoinsPayway.WheelOfFortune>()
                            .firstOrNull()
                            ?.let { payway -> ApiResult.Success(payway) }
                            ?: ApiResult.ServiceError(code = "", message = "WheelOfFortune not found")
                    }
                    dispatch(Msg.ChangeWheel(wheel))
                }
                onIntent<Intent.SpinWheelFortune> {
                    // Spins are refused while the wheel is Loading or failed, because freeSpins is
                    // only known from a loaded wheel.
                    val wheel = (state().wheelOfFortuneResult as? ApiResult.Success)?.data ?: return@onIntent
                    // One spin at a time.
                    if (state().spinResult == ApiResult.Loading) return@onIntent
                    // Marking Loading before the launch makes a repeated SpinWheelFortune stop at
                    // the check above.
                    dispatch(Msg.ChangeSpin(ApiResult.Loading))
                    launch {
                        // Free spins are used first, otherwise a spin is bought.
                        val result = withContext(dispatchers.io) {
                            // freeSpins comes from the state captured at the intent. For example,
                            // 1 calls spinFree and 0 calls spinPaid.
                            if (wheel.freeSpins > 0) wheelFortuneRepository.spinFree() else wheelFortuneRepository.spinPaid()
                        }
                        when (result) {
                            is ApiResult.Success -> {
                                // Reloads the payways so the wheel's spin counts change, and the
                                // profile news reloads the coins. The coins in the spin result are
                                // not used.
                                freeCoinsRepository.refresh()
                                globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
                                dispatch(Msg.ChangeSpin(ApiResult.Success(result.data.reward)))
                            }
                            is ApiResult.ServiceError -> {
                                // Too few coins for a spin leads to getting coins instead of an alert.
                                if (result.code == NOT_ENOUGH_COINS) {
                                    publish(Label.NavigationGetCoins)
                                } else {
                                    dispatch(Msg.ChangeAlert(State.Alert.ServiceError(result.message)))
                                }
                                // Stored even when navigation was chosen, so ResetSpinStatus
                                // clears it after the wheel stops.
                                dispatch(Msg.ChangeSpin(result))
                            }
                            is ApiResult.NetworkError -> {
                                // A network failure goes out as a label rather than an alert in
                                // State.
                                publish(Label.NetworkError)
                                dispatch(Msg.ChangeSpin(result))
                            }
                            ApiResult.Loading -> {}
                        }
                    }
                }
                onIntent<Intent.ResetSpinStatus> {
                    // A failed spin is forgotten once the wheel stops; a reward stays until it is seen.
                    if (state().spinResult !is ApiResult.Success) {
                        dispatch(Msg.ChangeSpin(null))
                    }
                }
                // Clears any spin result, the shown reward included.
                onIntent<Intent.ConsumeReward> {
                    dispatch(Msg.ChangeSpin(null))
                }
                onIntent<Intent.GetAbonement> {
                    // Only a subscription whose extras are still closed leads to the subscription.
                    if (state().subscriptionsOption == SubscriptionsOption.PaidClose) {
                        publish(Label.NavigationGetAbonement)
                    }
                }
                // Dismisses the alert set for a service error.
                onIntent<Intent.ClearAlertMessage> {
                    dispatch(Msg.ChangeAlert(null))
                }
                onIntent<Intent.Exit> {
                    publish(Label.NavigationBack)
                }
            },
            reducer = { msg: Msg ->
                when (msg) {
                    is Msg.ChangeProfile -> copy(
                        gender = msg.gender,
                        subscriptionsOption = msg.subscriptionsOption,
                        hasAbonement = msg.subscriptionsOption == SubscriptionsOption.PaidOpen,
                        inWallet = msg.coins,
                    )
                    is Msg.ChangeWheel -> copy(wheelOfFortuneResult = msg.result)
                    is Msg.ChangeSpin -> copy(spinResult = msg.result)
                    is Msg.ChangeAlert -> copy(alert = msg.alert)
                }
            }
        ) {}

    /**
     * Dispatched only from the bootstrapper's two flows.
     */
    private sealed class Action {
        data class UpdateProfile(val gender: Gender, val subscriptionsOption: SubscriptionsOption, val coins: Int) : Action()
        data class UpdatePayway(val result: ApiResult<List<FreeCoinsPayway>>) : Action()
    }

    private sealed class Msg {
        /**
         * The reducer derives hasAbonement as subscriptionsOption == PaidOpen. For example,
         * PaidClose and Free both give false.
         */
        data class ChangeProfile(val gender: Gender, val subscriptionsOption: SubscriptionsOption, val coins: Int) : Msg()
        data class ChangeWheel(val result: ApiResult<FreeCoinsPayway.WheelOfFortune>) : Msg()
        data class ChangeSpin(val result: ApiResult<WheelFortuneRewardItem>?) : Msg()
        data class ChangeAlert(val alert: State.Alert?) : Msg()
    }

    private companion object {
        /**
         * Server error code that sends the member to getting coins instead of showing an alert.
         */
        const val NOT_ENOUGH_COINS = "not_enough_coins"
    }
}
