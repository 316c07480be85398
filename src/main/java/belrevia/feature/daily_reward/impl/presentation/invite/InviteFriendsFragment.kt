/*
 * Shows the invite-friends screen in Compose and turns the store's labels into Android actions.
 * The screen reads modelState, so replacing its value redraws the description, link and invitation
 * counts, and each tap becomes an event on viewEvents. LabelHandler handles the way back: a
 * ShareLink label opens the system share chooser with the link as plain text, and a CopyLink label
 * puts the link on the clipboard and shows a toast. Injection runs in onCreate, and the store's
 * component is released only when the fragment is destroyed permanently.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsStoreComponent
import belrevia.feature.daily_reward.impl.presentation.RewardScaffold
import belrevia.feature.daily_reward.impl.presentation.di.invite.InviteFriendsUIInjector
import il.co.dateland.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Inviting friends for coins: the member's link to share or copy, and what the invitations gave.
 */
class InviteFriendsFragment : ComposeViewFragment() {

    /**
     * Set by the injector in onCreate; reading it before then throws.
     */
    @Inject
    internal lateinit var binder: InviteFriendsBinder

    val modelState = mutableStateOf(InviteFriendsView.Model())
    /**
     * No replay and one buffered slot, so a click's tryEmit never suspends, and the event is
     * dropped when no collector is subscribed or the slot is still full.
     */
    val viewEvents = MutableSharedFlow<InviteFriendsView.Event>(0, 1)

    /**
     * Shares or copies the link the store hands out.
     */
    val labelHandler = LabelHandler()

    /**
     * An inner class so it can call the fragment's startActivity and requireContext; it must run
     * while the fragment is attached, as requireContext throws otherwise.
     */
    inner class LabelHandler {
        fun handle(label: InviteFriendStore.Label) {
            when (label) {
                is InviteFriendStore.Label.ShareLink -> startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, label.link),
                        null
                    )
                )
                is InviteFriendStore.Label.CopyLink -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(label.link, label.link))
                    Toast.makeText(requireContext(), R.string.invite_friends_link_copied, Toast.LENGTH_SHORT).show()
                }
                InviteFriendStore.Label.NavigationBack -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate, so binder is set before any later lifecycle
        // step reads it.
        InviteFriendsUIInjector.createComponent(this).inject(this)
    }

    @Composable
    override fun ScreenContent() {
        val model = modelState.value
        RewardScaffold(stringResource(R.string.invite_friends_title), { viewEvents.tryEmit(InviteFriendsView.Event.ClickNavigationButton) }) {
            Text(stringResource(R.string.invite_friends_description, model.rewardedCoins))
            Spacer(Modifier.height(16.dp))
            Text(model.link)
            TextButton(onClick = { viewEvents.tryEmit(InviteFriendsView.Event.ClickCopyLinkButton) }) {
                Text(stringResource(R.string.invite_friends_copy))
            }
            Button(onClick = { viewEvents.tryEmit(InviteFriendsView.Event.ClickSharedButton) }) {
                Text(stringResource(R.string.invite_friends_share))
            }
            Spacer(Modifier.height(16.dp))
            // The stats string takes its arguments in the order invited, completed, coins
            // received.
            Text(stringResource(R.string.invite_friends_stats, model.invitedCount, model.invitedCompleted, model.coinsReceived))
        }
    }

    override fun onDestroy() {
        if (isDestroyedPermanently()) {
            InviteFriendsStoreComponent.release()
        }
        super.onDestroy()
    }
}
