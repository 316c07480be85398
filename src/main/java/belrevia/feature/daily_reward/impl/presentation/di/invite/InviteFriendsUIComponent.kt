/*
 * Declares the fragment-scoped Dagger graph for the invite friends screen, combining
 * InviteFriendsComponent with InviteFriendsUIModule.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsComponent
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment

import dagger.Component

@FragmentScope
@Component(
    dependencies = [InviteFriendsComponent::class],
    modules = [InviteFriendsUIModule::class]
)
internal interface InviteFriendsUIComponent {

    /**
     * Populates the fragment's injectable members from this graph.
     */
    fun inject(inviteFriendsFragment: InviteFriendsFragment)
}
