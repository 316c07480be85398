/*
 * Tells Dagger how to build the get-abonement repository and store. A request for
 * GetAbonementStore first makes Dagger call createRepository with six values from
 * GetAbonementDependencies. Dagger then passes that repository, the dispatchers and the profile
 * source to createStore, which wraps them in a GetAbonementStoreFactory and returns what create
 * produces.
 */
package belrevia.feature.get_abonement.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.api.domain.GetAbonementStoreFactory
import belrevia.feature.get_abonement.impl.data.GetAbonementRepositoryImpl
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@Module
class GetAbonementModule {

    /**
     * Unscoped, so each request for GetAbonementStore, including every read of
     * GetAbonementComponent.getAbonementStore, calls this method again with a fresh
     * DefaultStoreFactory.
     */
    @Provides
    fun createStore(
        dispatchersProvider: DispatchersProvider,
        getAbonementRepository: GetAbonementRepository,
        myProfileDataSource: MyProfileDataSource
    ): GetAbonementStore = GetAbonementStoreFactory(
        storeFactory = DefaultStoreFactory(),
        dispatchersProvider = dispatchersProvider,
        getAbonementRepository = getAbonementRepository,
        myProfileDataSource = myProfileDataSource
    ).create()


    /**
     * Also unscoped: each call builds a new GetAbonementRepositoryImpl, so every store gets its
     * own repository. MyProfileDataSource and DispatchersProvider reach both the store and its
     * repository.
     */
    @Provides
    fun createRepository(
        paymentsApiService: PaymentsApiService,
        belreviaBilling: BelreviaBilling,
        myProfileDataSource: MyProfileDataSource,
        eventTrackerDataSource: EventTrackerDataSource,
        debugLoggerDataSource: DebugLoggerDataSource,
        dispatchersProvider: DispatchersProvider
    ): GetAbonementRepository = GetAbonementRepositoryImpl(
        paymentsApiService = paymentsApiService,
        belreviaBilling = belreviaBilling,
        myProfileDataSource = myProfileDataSource,
        eventTrackerDataSource = eventTrackerDataSource,
        debugLoggerDataSource = debugLoggerDataSource,
        dispatchersProvider = dispatchersProvider
    )

}
