/*
 * Stores install-wide flags in the "persistent_app_preferences" file through SharedPreferences.
 * isFirstLaunch only checks whether app_version exists, so one saveAppVersion ends the first
 * launch for good, since nothing here removes that key. Writes use apply, so readers in the same
 * process see them at once while the disk write happens later.
 */
package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

/**
 * Kept in their own file, which a logout does not clear.
 */
class PersistentAppPreferencesDataSourceImpl(
    context: Context,
    private val buildConfigDataSource: BuildConfigDataSource,
) : PersistentAppPreferencesDataSource {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun isFirstLaunch(): Boolean = !preferences.contains(KEY_APP_VERSION)

    override fun saveAppVersion(version: String) {
        // The flavor is stored next to the version, taken from the build values at save time.
        preferences.edit()
            .putString(KEY_APP_VERSION, version)
            .putString(KEY_APP_FLAVOR, buildConfigDataSource.getFlavor().name)
            .apply()
    }

    /**
     * Defaults to false, so a fresh install returns true until setPermissionsRequested runs.
     */
    override fun shouldRequestPermissions(): Boolean =
        !preferences.getBoolean(KEY_PERMISSIONS_REQUESTED, false)

    override fun setPermissionsRequested() {
        preferences.edit().putBoolean(KEY_PERMISSIONS_REQUESTED, true).apply()
    }

    private companion object {
        const val PREFS_NAME = "persistent_app_preferences"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_APP_FLAVOR = "app_flavor"
        const val KEY_PERMISSIONS_REQUESTED = "permissions_requested"
    }
}
