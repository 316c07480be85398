/*
 * Contract of the invite-friends store: screen intents, a State with the member's gender and the
 * InviteFriend payway, and labels that ask the view to go back, share or copy a link.
 */
package belrevia.feature.daily_reward.api.domain.invite

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Inviting friends for coins: the member's link, sharing or copying it, and how many have joined.
 */
interface InviteFriendStore : Store<InviteFriendStore.Intent, InviteFriendStore.State, InviteFriendStore.Label> {

    sealed class Intent {
        data object Exit : Intent()
        /**
         * Neither intent carries the link; the store takes it from State.
         */
        data object Shared : Intent()
        data object CopyLink : Intent()
    }

    /**
     * inviteFriend stays null until a successful payways answer holds an InviteFriend.
     */
    data class State(
        val gender: Gender = Gender.Male,
        val inviteFriend: FreeCoinsPayway.InviteFriend? = null,
    )

    sealed class Label {
        data object NavigationBack : Label()
        /**
         * Both labels carry the link from State, and the factory publishes them only when that
         * link is non-empty.
         */
        data class ShareLink(val link: String) : Label()
        data class CopyLink(val link: String) : Label()
    }
}
