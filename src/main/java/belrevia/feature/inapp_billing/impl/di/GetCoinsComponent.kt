/*
 * Per-feature Dagger component for the get-coins flow that re-exposes what it receives from
 * GetCoinsDependencies. Downstream code can then pull dispatchers, profile data, routing,
 * repositories and popups from one graph.
 */
package belrevia.feature.inapp_billing.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        GetCoinsDependencies::class,
    ],
    modules = [
        GetCoinsModule::class
    ]
)
/**
 * Each getter is satisfied by the matching property of GetCoinsDependencies, since GetCoinsModule
 * adds no bindings.
 */
interface GetCoinsComponent {
    fun getDispatchersProvider(): DispatchersProvider
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getGetCoinsRouter(): GetCoinsRouter
    fun getFreeCoinsRepository(): FreeCoinsRepository
    fun getMemberPaymentsRepository(): MemberPaymentsRepository
    fun getPopupsRepository(): PopupsRepository
}
