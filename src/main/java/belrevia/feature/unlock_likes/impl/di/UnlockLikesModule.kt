/*
 * Supplies the feature's store. It hands the DAO, the coin-spending API service, the data sources
 * and the dispatchers from UnlockLikesDependencies to UnlockLikesStoreFactory, together with an
 * MVIKotlin DefaultStoreFactory, and calls create().
 */
package belrevia.feature.unlock_likes.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStoreFactory
import dagger.Module
import dagger.Provides

@Module
class UnlockLikesModule {

    /**
     * The PerFeature scope makes Dagger build the store once per component instance and return
     * that same instance on every later request, so the view and any other consumer of store()
     * share one state.
     */
    @Provides
    @PerFeature
    fun createStore(
        dispatchersProvider: DispatchersProvider,
        unlockLikesDao: UnlockLikesDao,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource
    ): UnlockLikesStore = UnlockLikesStoreFactory(
        storeFactory = DefaultStoreFactory(),
        dispatchersProvider = dispatchersProvider,
        unlockLikesDao = unlockLikesDao,
        memberSpendCoinsApiService = memberSpendCoinsApiService,
        myProfileDataSource = myProfileDataSource,
        globalNewsDataSource = globalNewsDataSource
    ).create()
}
