/*
 * Builds the screen's UI component for one fragment. It finds GetAbonementDependencies through the
 * fragment's dependencies holder, turns them into a store-level component, and pairs that with a
 * module wrapping the same fragment.
 */
package belrevia.feature.get_abonement.impl.presentation.di

import belrevia.core.utils.di.general.findDependenciesHolder
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies
import belrevia.feature.get_abonement.impl.di.GetAbonementStoreComponent
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment

object GetAbonementUIInjector {

    /**
     * The cast throws if the holder returns anything that is not a GetAbonementDependencies.
     */
    fun createComponent(
        fragment: GetAbonementFragment,
    ): GetAbonementUIComponent =
        DaggerGetAbonementUIComponent
            .builder()
            .getAbonementComponent(
                GetAbonementStoreComponent.getComponent(
                    dependencies = fragment.findDependenciesHolder()
                        .getDependencies(GetAbonementDependencies::class.java) as GetAbonementDependencies,
                ),
            )
            .getAbonementUIModule(GetAbonementUIModule(fragment = fragment))
            .build()
}
