/*
 * Connects the wheel-of-fortune screen to its MVIKotlin store, which is built from the injected
 * repositories and data sources. The fragment's Android lifecycle is converted to an Essenty
 * lifecycle and drives two bindings. One maps fragment events to store intents and pushes store
 * states, mapped to a model, into the fragment. The other turns one-off store labels into router
 * navigation or an error message.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import il.co.dateland.R
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStoreFactory
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class WheelFortuneBinder(
    fragment: WheelFortuneFragment,
    storeFactory: StoreFactory,
    freeCoinsRepository: FreeCoinsRepository,
    myProfileDataSource: MyProfileDataSource,
    wheelFortuneRepository: WheelFortuneRepository,
    globalNewsDataSource: GlobalNewsDataSource,
    dispatchers: DispatchersProvider,
    wheelFortuneRouter: WheelFortuneRouter,
) {

    /**
     * The store is created as soon as the binder is constructed. Property initializers run before
     * the init block in declaration order, so the bindings below always see a ready store.
     */
    private val store = WheelFortuneStoreFactory(
        storeFactory = storeFactory,
        dispatchers = dispatchers,
        freeCoinsRepository = freeCoinsRepository,
        myProfileDataSource = myProfileDataSource,
        wheelFortuneRepository = wheelFortuneRepository,
        globalNewsDataSource = globalNewsDataSource
    ).create()

    init {
        val lifecycle = fragment.lifecycle.asEssentyLifecycle()

        // The store is disposed only when the fragment goes away for good
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onDestroy() {
                if (fragment.isDestroyedPermanently()) {
                    store.dispose()
                }
            }
        })

        // RESUME_PAUSE starts this binding on resume and stops it on pause, so labels are handled
        // only while the screen is in the foreground.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE, mainContext = dispatchers.main) {
            store.labels bindTo { label ->
                when (label) {
                    WheelFortuneStore.Label.NavigationBack -> {
                        wheelFortuneRouter.openWheel()
                    }

                    WheelFortuneStore.Label.NavigationGetAbonement -> {
                        wheelFortuneRouter.openWheelRules()
                    }

                    WheelFortuneStore.Label.NavigationGetCoins -> {
                        wheelFortuneRouter.openWheelResult()
                    }

                    // The text is written into the fragment's errorMessage holder rather than
                    // shown here, so the fragment decides how to display it.
                    WheelFortuneStore.Label.NetworkError -> {
                        val error = fragment.resources
                            .getString(R.string.network_error)

                        fragment.errorMessage
                            .value = error
                    }
                }
            }
        }

        // With CREATE_DESTROY, state and intent flow lasts from create to destroy. Any event that
        // eventToIntent maps to null is dropped by mapNotNull and never reaches the store.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, mainContext = dispatchers.main) {
            fragment.events.mapNotNull(eventToIntent) bindTo store
            store.states
                .map(StateToModel(fragment.resources)) bindTo { fragment.model.value = it }
        }
    }
}
