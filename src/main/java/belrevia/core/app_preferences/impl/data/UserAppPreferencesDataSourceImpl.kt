package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource

/**
 * Reads and writes the member's preferences file, the one the older screens keep the token in
 * ("UserPreferences", key "authToken"), so every layer sees the same member.
 */
class UserAppPreferencesDataSourceImpl(context: Context) : UserAppPreferencesDataSource {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getAuthToken(): String = preferences.getString(KEY_AUTH_TOKEN, null).orEmpty()

    override fun saveAuthToken(token: String) {
        preferences.edit().putString(KEY_AUTH_TOKEN, token).apply()
    }

    override fun clearAuthToken() {
        preferences.edit().remove(KEY_AUTH_TOKEN).apply()
    }

    override fun isMobileClientResetRequested(): Boolean =
        preferences.getBoolean(KEY_MOBILE_CLIENT_RESET, false)

    override fun setMobileClientResetRequested(requested: Boolean) {
        preferences.edit().putBoolean(KEY_MOBILE_CLIENT_RESET, requested).apply()
    }

    private companion object {
        const val PREFS_NAME = "UserPreferences"
        const val KEY_AUTH_TOKEN = "authToken"
        const val KEY_MOBILE_CLIENT_RESET = "mobileClientResetRequested"
    }
}
