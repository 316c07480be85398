/*
 * Creates the invite friends Dagger component from the supplied dependencies plus a fresh empty
 * module. In provideStores it hands the StoreComponent base an empty array, so no stores are
 * declared for this component.
 */
package belrevia.feature.daily_reward.impl.di.invite

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

object InviteFriendsStoreComponent : StoreComponent<InviteFriendsComponent, InviteFriendsDependencies>() {

    override fun createComponent(dependencies: InviteFriendsDependencies): InviteFriendsComponent =
        DaggerInviteFriendsComponent.builder()
            .inviteFriendsDependencies(dependencies)
            .inviteFriendsModule(InviteFriendsModule())
            .build()

    override fun InviteFriendsComponent.provideStores(): Array<Store<*, *, *>> = emptyArray()
}
