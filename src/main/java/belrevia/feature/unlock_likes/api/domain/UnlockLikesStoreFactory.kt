/*
 * Builds the MVIKotlin store behind a screen where the user spends coins to unlock likes. The
 * bootstrapper's actions start things: Init loads the stored unlock offer and the profile's coins
 * on the io dispatcher, then dispatches them on main to fill State. A PayLikes intent checks the
 * balance against the price and calls the spend-coins service. Each ApiResult becomes a loading or
 * error message plus a label for the UI. The reducer only copies values, and the shared loading
 * flag blocks PayLikes and GetAbonement while a payment is running.
 */
package belrevia.feature.unlock_likes.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore.State
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore.UnlockLikesBootstrapper

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the dependencies that every store made by create() shares.
 */
class UnlockLikesStoreFactory(private val storeFactory: StoreFactory,
                              private val dispatchersProvider: DispatchersProvider,
                              private val unlockLikesDao: UnlockLikesDao,
                              private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
                              private val myProfileDataSource: MyProfileDataSource,
                              private val globalNewsDataSource: GlobalNewsDataSource) {

    /**
     * With autoInit set to true, the store starts its bootstrapper as soon as it is created, so no
     * separate init call is needed.
     */
    fun create(): UnlockLikesStore =
        object : UnlockLikesStore,
            Store<UnlockLikesStore.Intent, State, UnlockLikesStore.Label> by storeFactory.create(
                name = "UnlockLikesStore",
                autoInit = true,
                initialState = State(),
                bootstrapper = UnlockLikesBootstrapper(myProfileDataSource,
                    globalNewsDataSource, dispatchersProvider),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    // Reads happen on io and dispatch happens back on main, where this executor
                    // runs. If the DAO returns null, no Init message is sent and State keeps its
                    // defaults. enoughCoins is computed once here: with 50 coins and a price of 30
                    // it is true.
                    onAction<UnlockLikesStore.Action.Init> {
                        launch(dispatchersProvider.io) {
                            val unlockLikes = unlockLikesDao.get()
                            var coins = myProfileDataSource.getMyProfile().coins
                            withContext(dispatchersProvider.main) {
                                if (unlockLikes != null) {
                                    dispatch(Msg.Init(
                                        likes = unlockLikes.likes,
                                        price = unlockLikes.price,
                                        needAbonement = myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.PaidClose,
                                        inWallet = coins,
                                        enoughCoins = coins >= unlockLikes.price
                                    ))
                                }
                            }
                        }
                    }
                    // Only inWallet is replaced, so enoughCoins keeps the value that Init set.
                    onAction<UnlockLikesStore.Action.ChangeCoinsValue> { action ->
                        dispatch(Msg.ChangeCoinsValue(coins = action.coins))
                    }
                    onAction<UnlockLikesStore.Action.Close> {
                        publish(UnlockLikesStore.Label.NavigationBack)
                    }
                    // The loading check makes a second tap do nothing while a payment is running.
                    // The balance is read from the profile, not from state().inWallet. For
                    // example, with 20 coins and a price of 30, no request is made and the user is
                    // sent to get coins.
                    onIntent<UnlockLikesStore.Intent.PayLikes> {
                        if (state().loading) return@onIntent
                        if (myProfileDataSource.getMyProfile().coins >= state().price) {
                            // Setting loading here, before the coroutine starts, means that even a
                            // quick repeat intent is ignored.
                            dispatch(Msg.PayLikesLoading)
                            launch(dispatchersProvider.io) {
                                // The flow emits Loading before the real call, so PayLikesLoading
                                // is dispatched a second time on collection. spendCoins receives
                                // no price or amount.
                                flow {
                                    emit(ApiResult.Loading)
                                    emit(memberSpendCoinsApiService.spendCoins())
                                }.collect { result ->
                                    withContext(dispatchersProvider.main) {
                                        when (result) {
                                            ApiResult.Loading -> {
                                                dispatch(Msg.PayLikesLoading)
                                            }
                                            is ApiResult.NetworkError -> {
                                                // Both error branches clear loading through
                                                // PayLikesError, so the user can try again. The
                                                // reducer does not keep the message; only the
                                                // ServiceError label passes it on.
                                                dispatch(Msg.PayLikesError(result.message))
                                                publish(UnlockLikesStore.Label.NetworkError)
                                            }
                                            is ApiResult.ServiceError -> {
                                                dispatch(Msg.PayLikesError(result.message))
                                                publish(UnlockLikesStore.Label.ServiceError(result.message))
                                            }
                                            is ApiResult.Success<*> -> {
                                                // Other parts of the app hear this news and can
                                                // reload the profile with the new coin balance. The
                                                // code then clears loading and closes the screen.
                                                globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
                                                dispatch(Msg.PayLikesSuccess)
                                                publish(UnlockLikesStore.Label.NavigationBack)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            publish(UnlockLikesStore.Label.NavigationGetCoins)
                        }
                    }
                    // Blocked while paying, just like PayLikes.
                    onIntent<UnlockLikesStore.Intent.GetAbonement> {
                        if (state().loading) return@onIntent
                        publish(UnlockLikesStore.Label.NavigationGetAbonement)
                    }
                    // Not guarded by loading, so the user can leave during a payment. The running
                    // request is not cancelled here.
                    onIntent<UnlockLikesStore.Intent.Exit> {
                        publish(UnlockLikesStore.Label.NavigationBack)
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.Init -> {
                            // Replaces every offer field but leaves loading as it is.
                            copy(
                                likes = msg.likes,
                                price = msg.price,
                                needAbonement = msg.needAbonement,
                                inWallet = msg.inWallet,
                                enoughCoins = msg.enoughCoins
                            )
                        }
                        is Msg.PayLikesError -> {
                            copy(loading = false)
                        }
                        Msg.PayLikesLoading -> {
                            copy(loading = true)
                        }
                        Msg.PayLikesSuccess -> {
                            copy(loading = false)
                        }
                        is Msg.ChangeCoinsValue -> {
                            copy(inWallet = msg.coins)
                        }
                    }
                },
            ) {}

    /**
     * Messages from the executor to the reducer. PayLikesError carries a message that the reducer
     * does not use.
     */
    sealed class Msg {
        data class Init(val likes: Int, val price: Int, val needAbonement: Boolean,
                        val inWallet: Int, val enoughCoins: Boolean) : Msg()
        data class ChangeCoinsValue(val coins: Int) : Msg()
        object PayLikesLoading : Msg()
        data class PayLikesError(val message: String) : Msg()
        object PayLikesSuccess : Msg()
    }
}
