/*
 * Dagger component that exposes the edit-property feature API, built from an
 * EditPropertyDependencies instance that the caller supplies.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [EditPropertyDependencies::class])
abstract class EditPropertyComponent : EditPropertyFeatureApi {

    companion object {
        fun create(
            dependencies: EditPropertyDependencies
        ): EditPropertyComponent {
            // The Dagger-generated builder throws at build if the dependencies were never set.
            return DaggerEditPropertyComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
