/*
 * Builds the invite friends UI component. It reads InviteFriendsDependencies from the fragment's
 * dependencies holder, obtains the parent component from InviteFriendsStoreComponent, and adds a
 * module holding the fragment.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite

import androidx.compose.runtime.internal.StabilityInferred

import belrevia.core.utils.di.general.findDependenciesHolder
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsStoreComponent
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment

@StabilityInferred(parameters = 0)
internal object InviteFriendsUIInjector {

    /**
     * The unchecked cast throws ClassCastException if the holder returns a different type, and
     * every call yields a new component instance.
     */
    fun createComponent(
        fragment: InviteFriendsFragment
    ): InviteFriendsUIComponent = DaggerInviteFriendsUIComponent.builder()
        .inviteFriendsComponent(
            InviteFriendsStoreComponent.getComponent(
                fragment.findDependenciesHolder()
                    .getDependencies(InviteFriendsDependencies::class.java) as InviteFriendsDependencies
            )
        )
        .inviteFriendsUIModule(InviteFriendsUIModule(fragment))
        .build()
}
