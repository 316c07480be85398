/*
 * Holds the user's quarantine type as MVIKotlin store state and turns quarantine-type updates into
 * navigation and state changes. The store starts from the profile's current quarantine type. The
 * bootstrapper, built from the profile repository and dispatchers, emits UpdateQuarantineType
 * actions, which the executor handles on the main dispatcher. Each action may cancel the factory's
 * quarantine job, open a screen and dispatch a Msg. The reducer then turns that Msg into the new
 * state.
 */
package belrevia.feature.quarantine.api.domain

import android.util.Log
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import com.arkivanov.mvikotlin.extensions.coroutines.ExecutorBuilder
import belrevia.feature.app_events.api.news.QuarantineNews
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.quarantine.api.domain.QuarantineStore.Action
import belrevia.feature.quarantine.api.domain.QuarantineStore.Intent
import belrevia.feature.quarantine.api.domain.QuarantineStore.Label
import belrevia.feature.quarantine.api.domain.QuarantineStore.QuarantineBootstrapper
import belrevia.feature.quarantine.api.domain.QuarantineStore.State

class QuarantineStoreImpl(factory: QuarantineStoreFactory) : QuarantineStore,
    Store<Intent, State, Label> by factory.storeFactory.create(
        name = "QuarantineStore",
        autoInit = true,
        initialState = State(factory.profile.state.quarantineType),
        bootstrapper = QuarantineBootstrapper(
            repository = factory.profileRepository,
            dispatchers = factory.dispatchers,
        ),
        executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label>(factory.dispatchers.main) {
            setupExecutor(factory, this)
        },
        reducer = { msg -> reduce(this, msg) }
    )
{
    private companion object {
        private fun setupExecutor(
            factory: QuarantineStoreFactory,
            builder: ExecutorBuilder<Intent, Action, State, Msg, Label>,
        ) {
            // The executor registers only the UpdateQuarantineType action handler, and the handler
            // runs inside the executor scope so it can read state and dispatch messages.
            builder.onAction<Action.UpdateQuarantineType> { action ->
                handleUpdateQuarantineType(
                    factory = factory,
                    scope = this,
                    action = action,
                )
            }
        }

        private fun handleUpdateQuarantineType(
            factory: QuarantineStoreFactory,
            scope: CoroutineExecutorScope<State, Msg, Action, Label>,
            action: Action.UpdateQuarantineType
        ) {
            Log.e("QuarantineStore", "Action.UpdateQuarantineType ${action.type}")
            when (action.type) {
                QuarantineNews.Type.None -> {
                    // Leaving quarantine acts only if the store is currently in quarantine. A
                    // repeated None therefore neither cancels the job again nor reopens a screen.
                    // After leaving, the user is sent to whichever default screen the profile
                    // names.
                    if (scope.state().quarantineType != State.QuarantineType.None) {
                        factory.quarantineJob?.cancel()
                        scope.dispatch(Msg.OutOfQuarantine)
                        when (factory.profile.state.appDefaultScreen) {
                            MyProfile.AppDefaultScreen.GameSympathies -> factory.navigator.openGameSympathies()
                            MyProfile.AppDefaultScreen.Search -> factory.navigator.openSearch()
                        }
                    }
                }

                QuarantineNews.Type.Phone -> {
                    // Phone cancels any running quarantine job before opening the phone screen.
                    // The Selfie branch below leaves such a job running.
                    factory.quarantineJob?.cancel()
                    factory.navigator.openPhone()
                    scope.dispatch(Msg.UpdateQuarantineType(State.QuarantineType.Phone))
                }

                QuarantineNews.Type.Selfie -> {
                    factory.navigator.openSelfie()
                    scope.dispatch(Msg.UpdateQuarantineType(State.QuarantineType.Selfie))
                }
            }
        }

        /**
         * Both messages only replace the quarantine type. OutOfQuarantine gives the same state as
         * UpdateQuarantineType with None.
         */
        private fun reduce(state: State, msg: Msg): State = when (msg) {
            is Msg.UpdateQuarantineType -> state.copy(quarantineType = msg.type)
            Msg.OutOfQuarantine -> state.copy(quarantineType = State.QuarantineType.None)
        }
    }
}
