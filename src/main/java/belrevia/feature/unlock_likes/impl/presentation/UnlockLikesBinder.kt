/*
 * Connects an unlock-likes store to its dialog fragment for the life of the fragment. From create
 * to destroy, store labels become back navigation, a paywall popup, closing the screen, or error
 * messages. From start to stop, fragment events pass through eventToIntent into the store, and
 * store states, converted by StateToModel, are written to the fragment's modelState. All bindings
 * run on the main dispatcher.
 */
package belrevia.feature.unlock_likes.impl.presentation

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.popups.api.domain.PopupStarter
import il.co.dateland.R
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class UnlockLikesBinder(
    unlockLikesStore: UnlockLikesStore,
    fragment: UnlockLikesDialogFragment,
    dispatchers: DispatchersProvider,
    popupStarter: PopupStarter,
    router: UnlockLikesRouter,
) {
    init {
        fragment.lifecycle.asEssentyLifecycle().apply {
            // CREATE_DESTROY keeps labels handled while the fragment is stopped, so navigation and
            // errors are not dropped between stop and start.
            bind(this, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
                unlockLikesStore.labels bindTo { label ->
                    when (label) {
                        UnlockLikesStore.Label.NavigationBack -> {
                            fragment.navigateBack()
                        }
                        UnlockLikesStore.Label.NavigationGetAbonement -> {
                            // The paywall is opened from the block handed to popupStarter.show
                            // rather than being called directly.
                            popupStarter.show {
                                router.openPaywall()
                            }
                        }
                        UnlockLikesStore.Label.NavigationGetCoins -> {
                            router.closeScreen()
                        }
                        is UnlockLikesStore.Label.ServiceError -> {
                            // An empty message from the service falls back to the generic
                            // service_error string.
                            if (label.message.isNotEmpty()) {
                                fragment.showError(label.message)
                            } else {
                                fragment.showError(fragment.resources.getString(R.string.service_error))
                            }
                        }
                        UnlockLikesStore.Label.NetworkError -> {
                            fragment.showError(fragment.resources.getString(R.string.network_error))
                        }
                    }
                }
            }

            // Events and states flow only while the fragment is started. Events for which
            // eventToIntent returns null are dropped and never reach the store.
            bind(this, BinderLifecycleMode.START_STOP, dispatchers.main) {
                fragment.events.mapNotNull { eventToIntent(it) } bindTo unlockLikesStore

                // A fresh converter is built at each bind from the fragment's current resources.
                val stateToModel = StateToModel(fragment.resources)
                unlockLikesStore.states.map { stateToModel(it) } bindTo {
                    fragment.modelState.value = it
                }
            }
        }
    }
}
