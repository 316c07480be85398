package belrevia.core.utils.domain

/**
 * Where the app's backend is: the host chosen in the host setting and its API endpoint.
 */
interface HostProvider {
    /** The host, e.g. "https://api.service.example", without a trailing slash. */
    fun getCurrentHost(): String

    /** The endpoint every task is posted to. */
    fun getApiUrl(): String
}
