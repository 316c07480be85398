/*
 * Abstract module with no bindings, listed by InAppBillingFeatureComponent.
 */
package belrevia.feature.inapp_billing.impl.di

import dagger.Module

@Module
abstract class InAppBillingFeatureModule {
}
