package belrevia.core.app_preferences.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource

/**
 * Core app preferences storage api
 */
interface CoreAppPreferencesApi : BaseAPI {

    /**
     * Ready-to-use [AppPreference] data source for user preferences.
     */
    fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource


    /**
     * Ready-to-use [AppPreference] data source for persistent preferences.
     * */
    fun getPersistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource

}
