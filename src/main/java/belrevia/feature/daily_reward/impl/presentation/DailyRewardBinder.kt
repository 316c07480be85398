/*
 * Connects DailyRewardFragment to a DailyRewardStore that it creates itself. Store labels either
 * drive DailyRewardRouter navigation or are passed back to the fragment as label events. Fragment
 * intents flow into the store, and store states are mapped into the fragment's model state.
 * Everything is tied to the fragment lifecycle, and the store is disposed only when the fragment
 * is finishing.
 */
package belrevia.feature.daily_reward.impl.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.isFinishing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.api.domain.DailyRewardStoreFactory
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class DailyRewardBinder(
    storeFactory: StoreFactory,
    fragment: DailyRewardFragment,
    dispatchers: DispatchersProvider,
    freeCoinsRepository: FreeCoinsRepository,
    globalNewsDataSource: GlobalNewsDataSource,
    myProfileDataSource: MyProfileDataSource,
    dailyRewardRouter: DailyRewardRouter,
) {

    /**
     * The binder owns this store, so it is created once per binder and only released by the
     * destroy callback below.
     */
    private val store: DailyRewardStore = DailyRewardStoreFactory(
        storeFactory = storeFactory,
        dispatchers = dispatchers,
        freeCoinsRepository = freeCoinsRepository,
        globalNewsDataSource = globalNewsDataSource,
        myProfileDataSource = myProfileDataSource,
    ).create()

    init {

        val lifecycle = fragment.lifecycle.asEssentyLifecycle()

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    // A destroy that does not satisfy isFinishing leaves the store alive, so it is
                    // not disposed on that destroy.
                    if (isFinishing(fragment)) {
                        store.dispose()
                    }
                }
            }
        )

        // CREATE_DESTROY keeps labels bound from create to destroy, so navigation and error labels
        // are still handled while the fragment is stopped.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
            store.labels bindTo {
                when (it) {
                    DailyRewardStore.Label.NavigationBack -> {
                        dailyRewardRouter.close()
                    }

                    DailyRewardStore.Label.NavigationExtraCoins -> {
                        dailyRewardRouter.openAbonementDoubleReward()
                    }

                    is DailyRewardStore.Label.Rewarded -> {}
                    is DailyRewardStore.Label.ServiceError,
                    DailyRewardStore.Label.NetworkError,
                    -> {
                        // ServiceError and NetworkError go back to the fragment unchanged for it
                        // to show, while Rewarded labels are ignored here.
                        fragment.labelEvents.emit(it)
                    }
                }
            }
        }

        // START_STOP binds intents and states only while the fragment is started, and rebinds them
        // on each restart.
        bind(lifecycle, BinderLifecycleMode.START_STOP, dispatchers.main) {
            // EVENTS -> INTENTS
            fragment.intents.mapNotNull { event ->
                eventToIntentMapper()(event)
            } bindTo store

            // STATE -> MODEL & MODEL -> MODEL STATE INTERFACE
            store.states.map(
                StateToModel(resources = fragment.resources)
            ) bindTo {
                // Runs on dispatchers.main, so the fragment's model state is always written on the
                // main dispatcher.
                fragment.modelState.value = it
            }
        }
    }
}
