/*
 * Runs the state machine for a slots reward screen using MVIKotlin. The bootstrapper watches the
 * profile, the free-coins payway, the wallet balance and the double-reward flag, and turns each
 * emission into an Action. The executor turns those Actions into Msgs and handles user Intents:
 * spinning, showing and hiding the reward, navigating to a subscription, clearing alerts and
 * exiting. The reducer folds each Msg into an immutable State copy. Spinning needs the payway
 * result already stored as initStatus. Repository work runs on the io dispatcher, and the code
 * switches back to main before each dispatch or publish.
 */
package belrevia.feature.daily_reward.api.domain.slots

import android.util.Log
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.slots.SlotsStore.Action
import belrevia.feature.daily_reward.api.domain.slots.SlotsStore.Intent
import belrevia.feature.daily_reward.api.domain.slots.SlotsStore.Label
import belrevia.feature.daily_reward.api.domain.slots.SlotsStore.State
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the four dependencies that every bootstrapper and executor closure of the created store
 * shares.
 */
internal class SlotsStoreFactory(
    private val dispatchersProvider: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val slotsRepository: SlotsRepository
) {

    /**
     * Each call builds a new store. The anonymous object hands the Store members to
     * storeFactory.create so the result also satisfies SlotsStore.
     */
    fun create(storeFactory: StoreFactory = DefaultStoreFactory()): SlotsStore =
        object : SlotsStore, Store<SlotsStore.Intent, SlotsStore.State, SlotsStore.Label> by storeFactory.create(
            name = "WheelFortuneStore",
            initialState = State(),
            bootstrapper = coroutineBootstrapper {
                // Each stream runs in its own launched coroutine so the four collections run side
                // by side. Without launch, the first endless collection would block the ones after
                // it.
                launch {
                    myProfileDataSource.observeProfile().map {
                        it.subscriptionsOption
                    }.collectLatest {
                        dispatch(Action.UpdateSubscriptionOptions(it))
                    }
                }
                launch {
                    freeCoinsRepository.observeFreeCoinsPayway().collectLatest {
                        Log.e("SlotsStoreFactory", "get Free Coins $it")
                        // Only Success and ServiceError become Actions. NetworkError and Loading
                        // are dropped, so initStatus keeps its last stored value.
                        when (it) {
                            is ApiResult.Success -> {
                                dispatch(Action.UpdatePaywayData(it))
                            }
                            is ApiResult.NetworkError -> {}
                            ApiResult.Loading -> {}
                            is ApiResult.ServiceError -> {
                                dispatch(Action.UpdatePaywayData(it))
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    freeCoinsRepository.observeInWallet().collectLatest {
                        dispatch(Action.UpdateInWallet(it))
                    }
                }
                launch {
                    slotsRepository.observeDoubleReward().collectLatest {state ->
                        dispatch(Action.UpdateDoubleReward(state))
                    }
                }

                // This collection is not launched, so it suspends the bootstrapper body itself
                // after the four launches have started. Every profile emission whose option is
                // Paid triggers a refresh, even if the previous emission was also Paid.
                myProfileDataSource.observeProfile().map {
                    it.subscriptionsOption == SubscriptionsOption.Paid
                }.collectLatest {
                    Log.e("WheelFortuneStoreFactory", "observeIsCanWin $it")
                    if (it) freeCoinsRepository.refresh()
                }
            },
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label> {
                // Stores the payway result as initStatus. The reducer records startRewardId from
                // the first Success that carries Slots data.
                onAction<Action.UpdatePaywayData> {
                    dispatch(Msg.ChangeInitStatus(it.result))
                    val oldStatus = state.startRewardId
                    if (oldStatus == null && it.result is ApiResult.Success<*>) {
                    }
                }

                onAction<Action.UpdateInWallet> {
                    dispatch(Msg.ChangeBalance(it.coins))
                }
                onAction<Action.UpdateSubscriptionOptions> {
                    dispatch(Msg.ChangeSubscriptionOptions(it.subscriptionsOption))
                }
                onAction<Action.UpdateDoubleReward> {
                    dispatch(Msg.UpdateDoubleReward(it.doubleReward))
                }
                // The spin goes ahead only when initStatus holds a Success; otherwise the intent
                // does nothing. The Success data must be a FreeCoinsPayway.Slots for the cast
                // below.
                onIntent<Intent.SpinWheelFortune> {
                    Log.e("WheelFortuneStoreFactory","Intent.SpinWheelFortune")
                    val paywayData = state.initStatus as? ApiResult.Success<*>
                    if (paywayData != null) {
                        (paywayData.data!! as FreeCoinsPayway.Slots).let { wf ->
                            launch(dispatchersProvider.io) {
                                // Free spins are used first, otherwise a paid spin is bought
                                if (wf.freeSpinsCount > 0) {
                                    Log.e("WheelFortuneStoreFactory","freeSpinWheel")
                                    // Free-spin path: every emission, Loading included, ends in
                                    // ChangeSlotsStatus, and the reducer then also sets showReward
                                    // to true.
                                    slotsRepository.observeSpinResults().collect {
                                        Log.e("WheelFortuneStoreFactory","freeSpinWheel $it")
                                        when (it) {
                                            is ApiResult.NetworkError -> {
                                                // Labels and messages go out from the main
                                                // dispatcher, not from the io coroutine that
                                                // collects the flow.
                                                withContext(dispatchersProvider.main) {
                                                    publish(SlotsStore.Label.NetworkError)
                                                }
                                            }
                                            is ApiResult.ServiceError -> {
                                                withContext(dispatchersProvider.main) {
                                                    dispatch(
                                                        Msg.ChangeAlertMessage(SlotsStore.State.Alert.ServiceError(
                                                            it.message
                                                        ))
                                                    )
                                                }
                                            }
                                            is ApiResult.Success -> {
                                                // After a successful spin the free-coins data is
                                                // refreshed, so updated payway data arrives again
                                                // through the payway observer started in the
                                                // bootstrapper.
                                                freeCoinsRepository.refresh()
                                            }
                                            else -> {}
                                        }
                                        withContext(dispatchersProvider.main) {
                                            dispatch(Msg.ChangeSlotsStatus(it))
                                        }
                                    }
                                } else {
                                    Log.e("WheelFortuneStoreFactory","buySpinWheel")
                                    // Paid-spin path: each repository result is mapped to a status
                                    // whose Success carries only spinResult, dropping the points
                                    // that travel alongside it.
                                    slotsRepository.observeSlotsState().collect {
                                        Log.e("WheelFortuneStoreFactory","buySpinWheel $it")
                                        val slotsStatus: ApiResult<*> = when (it) {
                                            ApiResult.Loading -> ApiResult.Loading
                                            is ApiResult.NetworkError -> {
                                                withContext(dispatchersProvider.main) {
                                                    publish(SlotsStore.Label.NetworkError)
                                                }
                                                ApiResult.NetworkError(it.throwable)
                                            }
                                            is ApiResult.ServiceError -> {
                                                // An insufficient-balance error sends the user to
                                                // get coins instead of showing an alert. Any other
                                                // service error shows an alert. Both cases still
                                                // produce a ServiceError status below.
                                                if (it.errorType == "unsufficient_balance") {
                                                    withContext(dispatchersProvider.main) {
                                                        publish(SlotsStore.Label.NavigationGetCoins)
                                                    }
                                                } else {
                                                    withContext(dispatchersProvider.main) {
                                                        dispatch(
                                                            Msg.ChangeAlertMessage(SlotsStore.State.Alert.ServiceError(
                                                                it.message
                                                            ))
                                                        )
                                                    }
                                                }
                                                // Rebuilt from errorCode and message only, so
                                                // errorType is not carried into wheelStatus.
                                                ApiResult.ServiceError(
                                                    errorCode = it.errorCode,
                                                    message = it.message
                                                )
                                            }
                                            is ApiResult.Success -> {
                                                freeCoinsRepository.refresh()
                                                // The points returned with the spin are written to
                                                // the profile data source after the free-coins
                                                // refresh call.
                                                myProfileDataSource.updatePoints(it.data.points)
                                                ApiResult.Success(it.data.spinResult)
                                            }
                                        }
                                        // Runs after the when block, so the error cases reach
                                        // wheelStatus along with Loading and Success.
                                        withContext(dispatchersProvider.main) {
                                            dispatch(Msg.ChangeSlotsStatus(slotsStatus))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Hides the reward without touching wheelStatus, so ResetSpinStatus can show it
                // again later.
                onIntent<Intent.ConsumeReward> {
                    dispatch(Msg.HideReward)
                }
                onIntent<Intent.ResetSpinStatus> {
                    // Re-shows the reward only when the last spin status is a Success. Loading,
                    // error or null leave showReward as it is.
                    if (state.wheelStatus is ApiResult.Success<*>) {
                        dispatch(Msg.ShowReward)
                    }
                }
                onIntent<Intent.GetAbonement> {
                    launch(dispatchersProvider.io) {
                        // Reads the profile on io. Navigation happens only for PaidClose; any
                        // other option makes the intent do nothing.
                        myProfileDataSource.getProfile().subscriptionsOption.let {
                            if(it == SubscriptionsOption.PaidClose) {
                                withContext(dispatchersProvider.main) {
                                    publish(SlotsStore.Label.NavigationGetAbonement)
                                }
                            }
                        }
                    }
                }

                onIntent<Intent.ClearAlertMessage> {
                    // A null alert clears the alert held in state.
                    dispatch(Msg.ChangeAlertMessage(null))
                }

                onIntent<Intent.Exit> {
                    // Published directly, without a dispatcher switch, from the executor's own
                    // context.
                    publish(SlotsStore.Label.NavigationBack)
                }
            },
            reducer = {msg: Msg ->
                when(msg) {
                    is Msg.ChangeBalance -> {
                        // Replaces the balance with the value from the wallet flow; it is not
                        // added to the old balance.
                        copy(coinsBalance = msg.balance)
                    }

                    is Msg.ChangeSubscriptionOptions -> {
                        copy(subscriptionsOption = msg.subscriptionsOption)
                    }

                    is Msg.ChangeSlotsStatus -> {
                        // Any slots status, including Loading or an error, forces showReward to
                        // true.
                        copy(
                            wheelStatus = msg.status,
                            showReward = true
                        )
                    }

                    is Msg.ChangeInitStatus -> {
                        // startRewardId is set only once. For example, with startRewardId null and
                        // a Success whose Slots currentReward.id is 7, it becomes 7. A later
                        // Success with id 9 leaves it at 7. A Success with non-Slots or null data
                        // leaves it null.
                        copy(
                            initStatus = msg.status,
                            startRewardId = if(startRewardId== null && msg.status is ApiResult.Success<*>) {msg.status.data?.let {
                                if(it is FreeCoinsPayway.Slots) it.currentReward.id else null
                            }} else startRewardId
                        )
                    }
                    is Msg.ChangeCurrentRewardId-> {
                        // Unlike ChangeInitStatus, this overwrites startRewardId with no
                        // condition.
                        copy(
                            startRewardId = msg.id
                        )
                    }
                    is Msg.ChangeAlertMessage -> {
                        copy(
                            alert = msg.alert
                        )
                    }
                    is Msg.HideReward -> {
                        copy(
                            showReward = false
                        )
                    }
                    is Msg.ShowReward -> {
                        copy(
                            showReward = true
                        )
                    }
                    is Msg.UpdateDoubleReward -> {
                        // Stores the repository's double-reward flag as it is.
                        copy(
                            need1DoubleReward = msg.doubleReward
                        )
                    }
                }
            }
        ) {}

    /**
     * Internal messages from executor to reducer. Each one maps to exactly one branch of the
     * reducer's when, which is exhaustive over this sealed class.
     */
    sealed class Msg {
        data class ChangeBalance(val balance: Int) : Msg()
        /**
         * Nullable, so a status can also be cleared.
         */
        data class ChangeSlotsStatus(val status: ApiResult<*>?) : Msg()
        data class ChangeInitStatus(val status: ApiResult<*>) : Msg()
        data class ChangeSubscriptionOptions(val subscriptionsOption: SubscriptionsOption) : Msg()
        data class ChangeCurrentRewardId(val id: Int) : Msg()
        /**
         * A null value clears the current alert.
         */
        data class ChangeAlertMessage(val alert: SlotsStore.State.Alert?) : Msg()
        data object HideReward : Msg()
        data object ShowReward : Msg()
        /**
         * Carries the flag from observeDoubleReward into the state field need1DoubleReward.
         */
        data class UpdateDoubleReward(val doubleReward: Boolean) : Msg()
    }
}
