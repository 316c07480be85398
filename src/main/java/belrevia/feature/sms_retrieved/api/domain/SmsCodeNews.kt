package belrevia.feature.sms_retrieved.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The verification code read from an SMS that reached the device.
 */
data class SmsCodeNews(val code: String) : GlobalNewsDataSource.GlobalNews
