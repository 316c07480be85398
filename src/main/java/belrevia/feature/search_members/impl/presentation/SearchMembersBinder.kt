/*
 * Connects SearchMembersFragment to the store: fragment events become store intents, and store
 * states are mapped into models that are written to the fragment's modelState.
 */
package belrevia.feature.search_members.impl.presentation

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.search_members.api.domain.SearchMembersStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class SearchMembersBinder(
    fragment: SearchMembersFragment,
    searchMembersStore: SearchMembersStore,
    dispatchersProvider: DispatchersProvider
) {
    init {
        // The binding starts at the fragment's onStart and stops at onStop, so nothing passes
        // between the view and the store while the fragment is stopped. Events that the mapper
        // turns into null are dropped and send no intent.
        bind(
            fragment.lifecycle.asEssentyLifecycle(),
            BinderLifecycleMode.START_STOP,
            dispatchersProvider.main()
        ) {
            /* bind event. from [View] To [Store] */
            fragment.events.mapNotNull(eventToIntentMapper()) bindTo searchMembersStore
            /* bind state. from [Store] To [View] */
            searchMembersStore.states.map(StateToModel(fragment.resources)) bindTo {
                // Runs on the main dispatcher given to bind, so modelState is updated on the main
                // thread.
                fragment.modelState.value = it
            }
        }
    }
}
