package belrevia.core.app_preferences.api.domain

/**
 * Preferences of the member using the app; cleared on logout.
 */
interface UserAppPreferencesDataSource {

    /** The signed-in member's token, or "" when nobody is signed in. */
    fun getAuthToken(): String

    fun saveAuthToken(token: String)

    fun clearAuthToken()

    /** Whether the device registration must be sent again for the member (see needsMobileClientReset). */
    fun isMobileClientResetRequested(): Boolean

    fun setMobileClientResetRequested(requested: Boolean)
}

/**
 * Nobody is signed in on this device.
 */
fun UserAppPreferencesDataSource.isGuest(): Boolean = getAuthToken().isEmpty()

/**
 * A signed-in member whose device registration was marked stale; a guest has none to reset.
 */
fun UserAppPreferencesDataSource.needsMobileClientReset(): Boolean =
    !isGuest() && isMobileClientResetRequested()
