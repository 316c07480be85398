package belrevia.core.utils

/**
 * What the belrevia layers need from the Application that the older app layers keep: the member's
 * token, the language of the API answers and the id of this install.
 */
interface InteropLegacyApplication {
    /** The signed-in member's token; null or empty for a guest. */
    fun getToken(): String?

    fun getLanguage(): String

    fun getUdid(): String
}
