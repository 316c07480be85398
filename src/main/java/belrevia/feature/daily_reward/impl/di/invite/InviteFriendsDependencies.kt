/*
 * Lists what the host supplies to the invite friends component: its router, the profile data
 * source, coroutine dispatchers and the free coins repository. Dagger reads each property as a
 * provision.
 */
package belrevia.feature.daily_reward.impl.di.invite

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface InviteFriendsDependencies : BaseDependencies {
    val inviteFriendsRouter: InviteFriendsRouter
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    val freeCoinsRepository: FreeCoinsRepository
}
