/*
 * Dagger component for the get-abonement feature, annotated PerFeature. It takes
 * GetAbonementDependencies, adds GetAbonementModule's bindings, and exposes the store, router and
 * DispatchersProvider. GetAbonementStoreComponent builds it.
 */
package belrevia.feature.get_abonement.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter

import dagger.Component

@PerFeature
@Component(
    dependencies = [GetAbonementDependencies::class],
    modules = [GetAbonementModule::class]
)
interface GetAbonementComponent {

    val getAbonementStore: GetAbonementStore

    val getAbonementRouter: GetAbonementRouter

    val dispatchersProvider: DispatchersProvider
}
