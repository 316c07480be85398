/*
 * Maps each invite-screen click to exactly one store intent; the when has no else branch, so a new
 * Event subclass will not compile until it is mapped here.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore

internal val eventToIntent: (InviteFriendsView.Event) -> InviteFriendStore.Intent = { event ->
  when (event) {
    InviteFriendsView.Event.ClickNavigationButton -> InviteFriendStore.Intent.Exit
    InviteFriendsView.Event.ClickCopyLinkButton -> InviteFriendStore.Intent.CopyLink
    InviteFriendsView.Event.ClickSharedButton -> InviteFriendStore.Intent.Shared
  }
}
