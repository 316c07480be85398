/*
 * Root Dagger component of the in-app billing feature. It implements InAppBillingFeatureApi, so
 * the generated class is itself the API object handed to other features.
 */
package belrevia.feature.inapp_billing.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi

import dagger.Component

@Component(
    dependencies = [InAppBillingFeatureDependencies::class],
    modules = [InAppBillingFeatureModule::class]
)
@PerFeature
abstract class InAppBillingFeatureComponent : InAppBillingFeatureApi {

    companion object {
        /**
         * Builds a new graph on each call; InAppBillingFeatureComponentHolder is what keeps a
         * single one.
         */
        fun createComponent(
            inAppBillingFeatureDependencies: InAppBillingFeatureDependencies
        ): InAppBillingFeatureComponent {
            return DaggerInAppBillingFeatureComponent.builder()
                .setDependencies(inAppBillingFeatureDependencies)
                .build()
        }
    }
}
