/*
 * Per-feature-scoped Dagger component for invite friends, built from InviteFriendsDependencies
 * plus the empty InviteFriendsModule. Its four provision methods re-expose the router, profile
 * data source, dispatchers and free coins repository supplied by that interface.
 */
package belrevia.feature.daily_reward.impl.di.invite

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

@PerFeature
@Component(dependencies = [InviteFriendsDependencies::class], modules = [InviteFriendsModule::class])
interface InviteFriendsComponent {

    fun getDispatchersProvider(): DispatchersProvider
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getInviteFriendsRouter(): InviteFriendsRouter
    fun getFreeCoinsRepository(): FreeCoinsRepository
}
