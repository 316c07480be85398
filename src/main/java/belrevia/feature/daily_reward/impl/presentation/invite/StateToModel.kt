/*
 * Converts invite store state into the screen model, copying gender and replacing each missing
 * invite-friend value with zero or an empty link.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import android.content.res.Resources
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore

class StateToModel(private val resources: Resources) :
    (InviteFriendStore.State) -> InviteFriendsView.Model {

  override fun invoke(inviteFriendState: InviteFriendStore.State): InviteFriendsView.Model {
    return with(inviteFriendState) {
      // If inviteFriend is null, all five of its values fall back to zero or an empty link, which
      // matches the Model defaults.
      InviteFriendsView.Model(
          gender = gender,
          rewardedCoins = inviteFriend?.rewardedCoins ?: 0,
          link = inviteFriend?.link.orEmpty(),
          invitedCount = inviteFriend?.invitedCount ?: 0,
          invitedCompleted = inviteFriend?.invitedCompleted ?: 0,
          coinsReceived = inviteFriend?.coinsReceived ?: 0,
      )
    }
  }
}
