/*
 * Empty Dagger module declaring no bindings, and the component does not list it.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import dagger.Module

@Module()
abstract class TrialTariffPopupFeatureModule {
}
