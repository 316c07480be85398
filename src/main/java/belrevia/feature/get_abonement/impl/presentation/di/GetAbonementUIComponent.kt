/*
 * Declares the fragment-scoped Dagger component that injects GetAbonementFragment, using bindings
 * from GetAbonementUIModule plus whatever GetAbonementComponent exposes.
 */
package belrevia.feature.get_abonement.impl.presentation.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.get_abonement.impl.di.GetAbonementComponent
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment

import dagger.Component

@FragmentScope
@Component(
    modules = [GetAbonementUIModule::class],
    dependencies = [GetAbonementComponent::class]
)
interface GetAbonementUIComponent {
    fun inject(fragment: GetAbonementFragment)
}
