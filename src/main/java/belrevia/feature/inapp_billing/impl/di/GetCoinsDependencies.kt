/*
 * Lists what the host must supply to build GetCoinsComponent. Extending BaseDependencies lets it
 * be passed around as a generic dependency set.
 */
package belrevia.feature.inapp_billing.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository

/**
 * Dagger reads each property as a provision method, so every type here becomes bindable in
 * GetCoinsComponent.
 */
interface GetCoinsDependencies : BaseDependencies {
    val getCoinsRouter: GetCoinsRouter
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    val memberPaymentsRepository: MemberPaymentsRepository
    val freeCoinsRepository: FreeCoinsRepository
    val popupsRepository: PopupsRepository
}
