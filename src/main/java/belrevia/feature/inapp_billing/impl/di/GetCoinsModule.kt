/*
 * Empty module listed by GetCoinsComponent, contributing no bindings.
 */
package belrevia.feature.inapp_billing.impl.di

import dagger.Module

@Module
class GetCoinsModule {
}
