/*
 * Lists what the host must supply to build the unlock-likes component: the router, the
 * unlock-likes DAO, the news and profile data sources, dispatchers, the popup starter and the
 * coin-spending API service.
 */
package belrevia.feature.unlock_likes.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter

interface UnlockLikesDependencies: BaseDependencies {

    /**
     * The module does not provide a router, so the component's router() returns exactly the
     * implementation the host passes in here.
     */
    fun router(): UnlockLikesRouter

    fun dao(): UnlockLikesDao
    fun globalNewsDataSource(): GlobalNewsDataSource
    fun myProfileDataSource(): MyProfileDataSource
    fun dispatchersProvider(): DispatchersProvider
    fun popupStarter(): PopupStarter
    fun memberSpendCoinsApiService(): MemberSpendCoinsApiService
}
