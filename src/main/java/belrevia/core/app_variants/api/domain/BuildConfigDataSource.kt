package belrevia.core.app_variants.api.domain

/**
 * The values the build was made with, for code that must not read BuildConfig directly.
 */
interface BuildConfigDataSource {

    fun isRelease(): Boolean

    fun getFlavor(): Flavors

    /** The OAuth client id of the app's server, asked for when signing in with Google. */
    fun getGoogleServerClientId(): String

    sealed class Flavors(val name: String) {
        data object Bratevan : Flavors("bratevan")
        data object Dateland : Flavors("dateland")
    }
}
