/*
 * Binds a GetAbonementStore to its fragment through two MVIKotlin bindings on the main dispatcher.
 * The create–destroy binding turns labels into navigation, a snackbar or an opened link. The
 * start–stop binding shows popups, sends fragment events to the store as intents and pushes
 * rendered states into LiveData. Both bindings collect labels separately, and each keeps only the
 * kinds it handles.
 */
package belrevia.feature.get_abonement.impl.presentation

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.google.android.material.snackbar.Snackbar
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.openLink
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Label
import il.co.dateland.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetAbonementBinder(
    getAbonementStore: GetAbonementStore,
    fragment: GetAbonementFragment,
    dispatchers: DispatchersProvider,
    getAbonementRouter: GetAbonementRouter,
) {

    init {
        val lifecycle = fragment.lifecycle.asEssentyLifecycle()
        // CREATE_DESTROY keeps these label handlers active while the fragment is created but not
        // started.
        bind(
            lifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            dispatchers.main,
        ) {
            getAbonementStore.labels bindTo { label ->
                when (label) {
                    is GetAbonementStore.Label.NavigationBack -> {
                        getAbonementRouter.navigateBack()
                    }

                    Label.BuySuccessMessage -> {
                        val msg = fragment.getString(R.string.get_abonement_success)
                        // The snackbar is attached to the activity's content view, and its
                        // duration is given directly as 3000 ms.
                        val snackbar = Snackbar.make(
                            fragment.requireActivity()
                                .findViewById(android.R.id.content),
                            msg,
                            3000,
                        )
                        snackbar.setAction(android.R.string.ok) { _ ->
                            snackbar.dismiss()
                        }
                        snackbar.show()
                    }

                    is Label.OpenLink -> {
                        fragment.openLink(label.link)
                    }

                    else -> {}
                }
            }
        }
        // START_STOP runs popups, event forwarding and rendering only while the fragment is
        // started.
        bind(
            lifecycle,
            BinderLifecycleMode.START_STOP,
            dispatchers.main,
        ) {
            getAbonementStore.labels
                .mapNotNull {
                    if (it is Label.PopupMessage) it.popup
                    else null
                } bindTo { popup -> fragment.popupHost().show(popup) }
            fragment.eventFlow()
                .mapNotNull(eventToIntent) bindTo getAbonementStore
            getAbonementStore.states
                .map(StateToModel(fragment.resources)) bindTo { model -> fragment.modelLiveData().value = model }
        }
    }
}
