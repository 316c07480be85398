package belrevia.feature.sms_retrieved.api.domain

/**
 * Reads the verification SMS on the device itself, so the member need not type the code.
 */
interface SmsRetrieverDataSource {

    /**
     * Listens (for up to five minutes) for one SMS addressed to this app; its code then comes as
     * [SmsCodeNews] on the global news.
     */
    fun startSmsRetriever()
}
