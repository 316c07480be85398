package belrevia.feature.app_settings.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

/**
 * The member's settings on the server.
 */
interface AppSettingsDataSource {

    /**
     * The settings blocks the app knows, each with the settings of a known type.
     */
    suspend fun getSettings(): ApiResult<List<SettingsBlock>>

    /**
     * Saves one setting; a switch is saved as "1" or "0".
     */
    suspend fun saveSetting(key: String, value: String): ApiResult<Unit>
}
