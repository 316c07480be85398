package belrevia.core.app_preferences.api.domain

/**
 * Preferences that belong to the install rather than to a member, so they survive a logout.
 */
interface PersistentAppPreferencesDataSource {

    /** True until an app version has been saved, i.e. on the first launch of a new install. */
    fun isFirstLaunch(): Boolean

    fun saveAppVersion(version: String)

    /** True until the permissions screen has been shown once on this install. */
    fun shouldRequestPermissions(): Boolean

    fun setPermissionsRequested()
}
