/*
 * Public contract of the SMS retrieved feature, exposing its SmsRetrieverDataSource to other
 * modules.
 */
package belrevia.feature.sms_retrieved.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource

interface SmsRetrievedFeatureApi : BaseAPI {
    val smsRetrieverDataSource: SmsRetrieverDataSource
}
