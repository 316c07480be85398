/*
 * Connects an invite-friends store to a fragment's lifecycle, view events, rendering and labels.
 * The store is built once, when the binder is constructed, and is disposed only after a permanent
 * destroy. A create-to-destroy binding sends NavigationBack labels to the router for the
 * fragment's whole created lifetime. A start-to-stop binding feeds view events into the store,
 * pushes mapped state to the fragment and passes labels to its handler. While started, each label
 * reaches both bindings.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStoreFactory
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class InviteFriendsBinder(
    storeFactory: StoreFactory,
    fragment: InviteFriendsFragment,
    dispatchers: DispatchersProvider,
    freeCoinsRepository: FreeCoinsRepository,
    myProfileDataSource: MyProfileDataSource,
    inviteFriendsRouter: InviteFriendsRouter
) {
    private val store: InviteFriendStore = InviteFriendStoreFactory(
        storeFactory,
        dispatchers,
        freeCoinsRepository,
        myProfileDataSource
    ).create()

    init {
        val essentyLifecycle = fragment.lifecycle.asEssentyLifecycle()

        essentyLifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    // A destroy alone does not dispose the store. It is disposed only when
                    // isDestroyedPermanently reports true, so the store can outlive a destroy that
                    // is not permanent.
                    if (fragment.isDestroyedPermanently()) {
                        store.dispose()
                    }
                }
            }
        )

        bind(
            lifecycle = essentyLifecycle,
            mode = BinderLifecycleMode.CREATE_DESTROY,
            mainContext = dispatchers.main
        ) {
            store.labels bindTo { label ->
                when (label) {
                    // Only NavigationBack is acted on here; every other label is ignored in this
                    // binding.
                    InviteFriendStore.Label.NavigationBack -> {
                        inviteFriendsRouter.openInviteFriends()
                    }
                    else -> Unit
                }
            }
        }

        bind(
            lifecycle = essentyLifecycle,
            mode = BinderLifecycleMode.START_STOP,
            mainContext = dispatchers.main
        ) {
            // mapNotNull drops any event for which eventToIntent returns null, so those events
            // never reach the store.
            fragment.viewEvents.mapNotNull(eventToIntent) bindTo store

            // Each emitted state is converted with the fragment's resources and overwrites
            // modelState.
            store.states.map(StateToModel(fragment.resources)) bindTo { model ->
                fragment.modelState.value = model
            }

            store.labels bindTo { label ->
                fragment.labelHandler.handle(label)
            }
        }
    }
}
