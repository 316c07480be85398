/*
 * Navigation contract with a single action that opens the invite friends screen.
 */
package belrevia.feature.daily_reward.api.domain.invite

interface InviteFriendsRouter {
    fun openInviteFriends()
}
