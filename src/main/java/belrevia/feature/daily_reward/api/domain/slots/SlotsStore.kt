/*
 * Defines the contract of the slots reward store: UI intents, the screen state, one-shot
 * navigation labels and internal actions. The nested bootstrapper produces actions. Its init
 * subscribes on the IO dispatcher to the user profile and to the free-coins payways, turns their
 * values into actions and hands each action to the consumer on the main dispatcher. The collecting
 * coroutine runs until dispose cancels it or all three flows complete, so dispose only has an
 * effect after init.
 */
package belrevia.feature.daily_reward.api.domain.slots

import android.util.Log
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal interface SlotsStore : Store<SlotsStore.Intent, SlotsStore.State, SlotsStore.Label> {

    /**
     * Действия пользователя с UI
     */
    sealed class Intent {

        data object Exit : Intent()

        data object GetAbonement : Intent()

        data object ResetSpinStatus : Intent()

        data object SpinWheelFortune : Intent()

        data object ConsumeReward : Intent()

        /** Сброс ошибок */
        data object ClearAlertMessage : Intent()
    }

    data class State(
        /** Статус инициализации */
        val initStatus: ApiResult<*>,
        /** Статус барабана */
        val wheelStatus: ApiResult<*>?,
        /** Полученная награда */
        val reward: Pair<*, *>?,
        /** ID стартовой позиции барабана */
        val startRewardId: Int?,
        val showReward: Boolean,
        /** Данные Юзера */
        val gender: Gender,
        val subscriptionsOption: SubscriptionsOption,
        val doubleReward: Boolean,
        val inWallet: Int,
        val alert: Alert?
    ) {

        /**
         * The error shown to the user: NetworkError carries nothing, while ServiceError carries
         * the service's message text.
         */
        sealed class Alert {
            data object NetworkError : Alert()
            data class ServiceError(val message: String) : Alert()
        }
    }

    /**
     * Одноразовае событие - Навигация
     *
     */
    sealed class Label {
        data object NavigationBack : Label()
        data object NavigationGetCoins : Label()
        data object NavigationGetAbonement : Label()
        data object NetworkError : Label()
    }

    /**
     * Действие
     *
     */
    sealed class Action {
        /**
         * From the bootstrapper, result is only a Success wrapping a Slots payway, a NetworkError
         * or a ServiceError, and never Loading.
         */
        data class UpdatePaywayData(val result: ApiResult<*>) : Action()
        data class UpdateInWallet(val coins: Int) : Action()
        data class UpdateDoubleReward(val doubleReward: Boolean) : Action()
        data class UpdateSubscriptionOptions(val subscriptionsOption: SubscriptionsOption) : Action()
    }

    /**
     * Bootstrapper — первичная инициализация Store'и
     *
     */
    class WheelFortuneBootstrapper(
        private val myProfileDataSource: MyProfileDataSource,
        private val freeCoinsRepository: FreeCoinsRepository,
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {

        /**
         * Holds the collecting coroutine so dispose can cancel it. It stays null until init runs,
         * so calling dispose before init does nothing.
         */
        private var job: Job? = null

        /**
         * Left empty: all subscription work starts in init instead.
         */
        override fun invoke() {
        }

        override fun dispose() {
            job?.cancel()
        }

        override fun init(actionConsumer: (Action) -> Unit) {
            // Creates a fresh scope on the IO dispatcher. Within this code, the only way it is
            // cancelled is through dispose via job.
            job = CoroutineScope(dispatchersProvider.io).launch {
                // merge runs the three pipelines concurrently. The terminal collect() only drives
                // them, because each map already delivers its action as a side effect.
                merge(
                    myProfileDataSource.observeMyProfile()
                        .mapNotNull {
                            // Null profiles and profiles without a coin count are dropped.
                            // distinctUntilChanged then sends UpdateInWallet only when the count
                            // changes, so 10, 10, 15 gives two actions.
                            it?.coins
                        }
                        .distinctUntilChanged()
                        .map {
                            // Switching to the main dispatcher makes the consumer run on main, and
                            // this pipeline waits until the consumer returns.
                            withContext(dispatchersProvider.main) {
                                actionConsumer(Action.UpdateInWallet(it))
                            }
                        },
                    myProfileDataSource.observeMyProfile()
                        .mapNotNull {
                            // Logs every profile emission, before de-duplication.
                            Log.e("WheelFortuneStore", "subscriptionsOption ${it?.subscriptionsOption}")
                            // This lambda never returns null, because a null profile yields false,
                            // so mapNotNull drops nothing here. Double reward is true only for
                            // PaidOpen, so Free, PaidOpen, PaidOpen sends false and then true.
                            it?.subscriptionsOption is SubscriptionsOption.PaidOpen
                        }
                        .distinctUntilChanged()
                        .map {
                            Log.e("WheelFortuneStore", "DoubleReward $it")
                            withContext(dispatchersProvider.main) {
                                actionConsumer(Action.UpdateDoubleReward(it))
                            }
                        },
                    freeCoinsRepository.observeFreeCoinsPayways()
                        .filter { it !is ApiResult.Loading }
                        .map { apiResult ->
                            when (apiResult) {
                                is ApiResult.Success -> {
                                    // Only the first Slots payway is used. If the list has none,
                                    // including when it is empty, a ServiceError with an empty
                                    // code and a fixed message is sent instead.
                                    apiResult.data
                                        .filterIsInstance<FreeCoinsPayway.Slots>()
                                        .firstOrNull()
                                        ?.let { payway ->
                                            ApiResult.Success(payway)
                                        } ?: ApiResult.ServiceError(code = "", message = "WheelOfFortune not found")
                                }

                                is ApiResult.NetworkError -> {
                                    // Errors are rewrapped with the same throwable, or the same
                                    // code and message, so their content reaches the consumer as
                                    // it was.
                                    ApiResult.NetworkError(apiResult.throwable)
                                }

                                is ApiResult.ServiceError -> {
                                    ApiResult.ServiceError(code = apiResult.code, message = apiResult.message)
                                }

                                else -> null
                            }
                                ?.let { apiResult ->
                                    withContext(dispatchersProvider.main) {
                                        // Any other result type maps to null and sends no action.
                                        // Loading was already filtered out above.
                                        actionConsumer(Action.UpdatePaywayData(apiResult))
                                    }
                                }
                        }
                ).collect()
            }
        }
    }
}
