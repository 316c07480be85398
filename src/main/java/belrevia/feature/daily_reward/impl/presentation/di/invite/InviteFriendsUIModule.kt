/*
 * Provides the invite friends fragment and its binder to the UI component. The fragment stored by
 * the module is what provideBinder receives as view, while the repositories, router and
 * dispatchers must be exposed by InviteFriendsComponent.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite

import androidx.compose.runtime.internal.StabilityInferred

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsBinder
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module
internal class InviteFriendsUIModule(
    private val fragment: InviteFriendsFragment,
) {

    @Provides
    fun provideFragment(): InviteFriendsFragment = fragment

    /**
     * There is no scope annotation here, so every injection builds a separate binder and
     * DefaultStoreFactory. Unlike the daily reward binder, this one takes no GlobalNewsDataSource.
     */
    @Provides
    fun provideBinder(
        view: InviteFriendsFragment,
        dispatchersProvider: DispatchersProvider,
        freeCoinsRepository: FreeCoinsRepository,
        myProfileDataSource: MyProfileDataSource,
        inviteFriendsRouter: InviteFriendsRouter,
    ): InviteFriendsBinder = InviteFriendsBinder(
        DefaultStoreFactory(),
        view,
        dispatchersProvider,
        freeCoinsRepository,
        myProfileDataSource,
        inviteFriendsRouter
    )
}
