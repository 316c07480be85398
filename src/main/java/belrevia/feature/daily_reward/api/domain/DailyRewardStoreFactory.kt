/*
 * Builds the daily reward MVIKotlin store. The bootstrapper follows two flows: the profile flow
 * feeds gender and subscription, and the free-coins flow feeds the reward ladder. Both become
 * Actions, which the executor turns into Msgs for the reducer. Taking a reward runs a request on
 * the io dispatcher, guarded by the loading flag. A success asks for the profile to be reloaded,
 * shows the bottom sheet data and publishes a Rewarded label. Errors become labels, and the
 * state's reward ladder is left unchanged.
 */
package belrevia.feature.daily_reward.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.Intent
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.Label
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.State
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each create() call returns a new store that shares these repositories and data sources.
 */
class DailyRewardStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchers: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val myProfileDataSource: MyProfileDataSource,
) {

    /**
     * The anonymous object gives the delegated store the DailyRewardStore type.
     */
    fun create(): DailyRewardStore =
        object : DailyRewardStore, Store<Intent, State, Label> by storeFactory.create(
            name = "DailyRewardStore",
            initialState = State(),
            bootstrapper = coroutineBootstrapper<Action>(dispatchers.main) {
                // Null profiles are dropped, so State keeps its Male/Free defaults until the first
                // profile arrives.
                launch {
                    myProfileDataSource.observeMyProfile().filterNotNull().collect {
                        dispatch(Action.UpdateProfile(it.gender, it.subscriptionsOption))
                    }
                }
                // Each emission, including Loading and errors, replaces dailyRewardState.
                launch {
                    freeCoinsRepository.observeFreeCoinsPayways().collect {
                        dispatch(Action.UpdatePayways(it))
                    }
                }
            },
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label>(dispatchers.main) {
                onAction<Action.UpdateProfile> {
                    dispatch(Msg.ChangeProfile(it.gender, it.subscriptionsOption))
                }
                onAction<Action.UpdatePayways> {
                    // On Success, the first DailyRewards in the list wins. For example, a list
                    // holding a wheel payway and then DailyRewards gives Success with that
                    // DailyRewards and its nextRewardTime. A list without one gives Error with an
                    // empty message.
                    val dailyRewardState = when (val result = it.result) {
                        ApiResult.Loading -> State.DailyRewardState.Loading
                        is ApiResult.NetworkError -> State.DailyRewardState.Error(result.message)
                        is ApiResult.ServiceError -> State.DailyRewardState.Error(result.message)
                        is ApiResult.Success -> result.data.filterIsInstance<FreeCoinsPayway.DailyRewards>()
                            .firstOrNull()
                            ?.let { dailyRewards -> State.DailyRewardState.Success(dailyRewards, dailyRewards.nextRewardTime) }
                            ?: State.DailyRewardState.Error("")
                    }
                    dispatch(Msg.ChangeDailyRewardState(dailyRewardState))
                }
                onIntent<Intent.GetReward> {
                    // One take at a time.
                    if (state().loading) return@onIntent
                    // Set before the launch, so a second GetReward that arrives while the request
                    // runs finds loading true and returns.
                    dispatch(Msg.ChangeLoading(true))
                    launch {
                        // The request runs on the io dispatcher, and the Msgs and labels that
                        // follow are sent from the main dispatcher.
                        val result = withContext(dispatchers.io) { freeCoinsRepository.takeDailyReward() }
                        // Cleared before the result is examined, so every outcome ends loading,
                        // including errors and Loading.
                        dispatch(Msg.ChangeLoading(false))
                        when (result) {
                            is ApiResult.Success -> {
                                // The wallet has changed: the profile is loaded again.
                                globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
                                // Fills the bottom sheet, which stays until CloseBottomSheet sets
                                // it back to null.
                                dispatch(
                                    Msg.ChangeRewardedNotifyData(
                                        State.RewardedNotifyData(result.data.title, result.data.amount, result.data.isRewarded)
                                    )
                                )
                                // Published after the state change, so observers of the label find
                                // the sheet data already in State.
                                publish(Label.Rewarded(result.data.amount))
                            }
                            is ApiResult.ServiceError -> publish(Label.ServiceError(result.message))
                            is ApiResult.NetworkError -> publish(Label.NetworkError)
                            // A Loading result from the request changes nothing.
                            ApiResult.Loading -> {}
                        }
                    }
                }
                onIntent<Intent.ExtraCoins> {
                    // Only a subscription that has not opened the extra coins yet leads to it.
                    if (state().subscriptionsOption == SubscriptionsOption.PaidClose) {
                        publish(Label.NavigationExtraCoins)
                    }
                }
                // Hides the bottom sheet; the reward ladder is left as it is.
                onIntent<Intent.CloseBottomSheet> {
                    dispatch(Msg.ChangeRewardedNotifyData(null))
                }
                onIntent<Intent.Exit> {
                    publish(Label.NavigationBack)
                }
            },
            reducer = { msg: Msg ->
                when (msg) {
                    is Msg.ChangeProfile -> copy(gender = msg.gender, subscriptionsOption = msg.subscriptionsOption)
                    is Msg.ChangeDailyRewardState -> copy(dailyRewardState = msg.dailyRewardState)
                    is Msg.ChangeRewardedNotifyData -> copy(rewardedNotifyData = msg.data)
                    is Msg.ChangeLoading -> copy(loading = msg.loading)
                }
            }
        ) {}

    /**
     * Sent by the bootstrapper and handled only in the executor's onAction blocks.
     */
    private sealed class Action {
        data class UpdateProfile(val gender: Gender, val subscriptionsOption: SubscriptionsOption) : Action()
        data class UpdatePayways(val result: ApiResult<List<FreeCoinsPayway>>) : Action()
    }

    /**
     * Each Msg sets only its own fields of State in the reducer.
     */
    private sealed class Msg {
        data class ChangeProfile(val gender: Gender, val subscriptionsOption: SubscriptionsOption) : Msg()
        data class ChangeDailyRewardState(val dailyRewardState: State.DailyRewardState) : Msg()
        data class ChangeRewardedNotifyData(val data: State.RewardedNotifyData?) : Msg()
        data class ChangeLoading(val loading: Boolean) : Msg()
    }
}
