/*
 * Dagger module that puts the fragment it was constructed with into the graph. It also assembles a
 * GetCoinsBinder from the payment and free-coin repositories, profile data, popups, dispatchers
 * and a router.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsBinder
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository
import dagger.Module
import dagger.Provides

@Module
class GetCoinsUIModule(private val fragment: GetCoinsFragment) {

    /**
     * Exposes the held fragment as a dependency, so provideBinder can receive it as its view
     * argument.
     */
    @Provides
    fun provideView(): GetCoinsFragment = fragment

    /**
     * Without a scope annotation, each injection builds a new binder with a fresh
     * DefaultStoreFactory. Arguments are passed by position, so their order must follow the
     * GetCoinsBinder constructor, which differs from the parameter order of this method.
     */
    @Provides
    fun provideBinder(
        view: GetCoinsFragment,
        memberPaymentsRepository: MemberPaymentsRepository,
        freeCoinsRepository: FreeCoinsRepository,
        myProfileDataSource: MyProfileDataSource,
        popupsRepository: PopupsRepository,
        dispatchersProvider: DispatchersProvider,
        getCoinsRouter: GetCoinsRouter,
    ) = GetCoinsBinder(
        DefaultStoreFactory(),
        view,
        dispatchersProvider,
        memberPaymentsRepository,
        freeCoinsRepository,
        myProfileDataSource,
        popupsRepository,
        getCoinsRouter
    )
}
