/*
 * Empty Dagger module declaring no bindings.
 */
package belrevia.feature.sms_retrieved.impl.di

import dagger.Module

@Module
abstract class SmsRetrieverFeatureModule {
}
