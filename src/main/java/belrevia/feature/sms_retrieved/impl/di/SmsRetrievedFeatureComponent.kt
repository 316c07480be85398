/*
 * Dagger component for the SMS retrieved feature. It doubles as the feature API and can also
 * inject an SmsBroadcastReceiver, with bindings drawn from SmsRetrievedFeatureDependencies.
 */
package belrevia.feature.sms_retrieved.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver
import dagger.Component

@Component(
    dependencies = [SmsRetrievedFeatureDependencies::class]
)
@PerFeature
abstract class SmsRetrievedFeatureComponent : SmsRetrievedFeatureApi {
    /**
     * Fills the receiver's injected fields from this component's graph.
     */
    abstract fun inject(smsBroadcastReceiver: SmsBroadcastReceiver)

    companion object {
        fun create(smsRetrievedFeatureDependencies: SmsRetrievedFeatureDependencies): SmsRetrievedFeatureComponent =
            DaggerSmsRetrievedFeatureComponent.builder()
                .smsRetrievedFeatureDependencies(smsRetrievedFeatureDependencies)
                .build()
    }
}
