/*
 * Declares the invite screen's display model and the clicks the screen reports.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import belrevia.core.utils.domain.models.Gender

class InviteFriendsView {
  /**
   * Every field has a default, so Model() builds with zero counts, an empty link and Male gender.
   */
  data class Model(
      val gender: Gender = Gender.Male,
      val rewardedCoins: Int = 0,
      val link: String = "",
      val invitedCount: Int = 0,
      val invitedCompleted: Int = 0,
      val coinsReceived: Int = 0,
  )

  sealed class Event {
    data object ClickNavigationButton : Event()
    data object ClickSharedButton : Event()
    data object ClickCopyLinkButton : Event()
  }
}
