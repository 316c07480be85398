/*
 * Builds the invite-friends store. The bootstrapper follows the profile for gender and the
 * free-coins payways for the InviteFriend entry. Only successful answers that contain that entry
 * update the state. Share and copy intents read the link from the current state and emit a label
 * only when one is present. Nothing here makes network calls on an intent, so the executor only
 * relays data.
 */
package belrevia.feature.daily_reward.api.domain.invite

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.Intent
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.Label
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.State
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class InviteFriendStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchers: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val myProfileDataSource: MyProfileDataSource,
) {

    /**
     * Each call creates a new store, with the default State until the flows emit.
     */
    fun create(): InviteFriendStore =
        object : InviteFriendStore, Store<Intent, State, Label> by storeFactory.create(
            name = "InviteFriendStore",
            initialState = State(),
            bootstrapper = coroutineBootstrapper<Action>(dispatchers.main) {
                // Null profiles are skipped, so gender stays Male until a profile arrives.
                launch {
                    myProfileDataSource.observeMyProfile().filterNotNull().collect {
                        dispatch(Action.UpdateGender(it.gender))
                    }
                }
                launch {
                    freeCoinsRepository.observeFreeCoinsPayways().collect { result ->
                        if (result is ApiResult.Success) {
                            // Loading, errors and success lists without an InviteFriend are all
                            // ignored, so State keeps the last invite it had. If the list holds
                            // several, the first one is used.
                            result.data.filterIsInstance<FreeCoinsPayway.InviteFriend>().firstOrNull()
                                ?.let { dispatch(Action.UpdateInviteFriend(it)) }
                        }
                    }
                }
            },
            executorFactory = coroutineExecutorFactory<Intent, Action, State, Msg, Label>(dispatchers.main) {
                // The profile affects only gender; subscription and coins are not read here.
                onAction<Action.UpdateGender> { dispatch(Msg.ChangeGender(it.gender)) }
                onAction<Action.UpdateInviteFriend> { dispatch(Msg.ChangeInviteFriend(it.inviteFriend)) }
                onIntent<Intent.Shared> {
                    // Nothing to share before the link has loaded.
                    state().inviteFriend?.link?.takeIf { it.isNotEmpty() }?.let { publish(Label.ShareLink(it)) }
                }
                // Takes the same path as Shared: a null inviteFriend, a null link or "" publishes
                // nothing.
                onIntent<Intent.CopyLink> {
                    state().inviteFriend?.link?.takeIf { it.isNotEmpty() }?.let { publish(Label.CopyLink(it)) }
                }
                // Only navigation; the state is left as it is.
                onIntent<Intent.Exit> { publish(Label.NavigationBack) }
            },
            reducer = { msg: Msg ->
                when (msg) {
                    is Msg.ChangeGender -> copy(gender = msg.gender)
                    is Msg.ChangeInviteFriend -> copy(inviteFriend = msg.inviteFriend)
                }
            }
        ) {}

    /**
     * Dispatched only by the bootstrapper.
     */
    private sealed class Action {
        data class UpdateGender(val gender: Gender) : Action()
        data class UpdateInviteFriend(val inviteFriend: FreeCoinsPayway.InviteFriend) : Action()
    }

    /**
     * Each Msg replaces a single State field in the reducer.
     */
    private sealed class Msg {
        data class ChangeGender(val gender: Gender) : Msg()
        data class ChangeInviteFriend(val inviteFriend: FreeCoinsPayway.InviteFriend) : Msg()
    }
}
