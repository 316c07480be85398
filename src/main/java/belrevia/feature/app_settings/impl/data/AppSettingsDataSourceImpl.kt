/*
 * Reads and saves the member's settings through SettingsApiService. getSettings turns the server's
 * settings blocks into SettingsBlock values and drops any the mapper returns null for. saveSetting
 * sends a single key and value.
 */
package belrevia.feature.app_settings.impl.data

import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.impl.models.SettingsBlockMapper

class AppSettingsDataSourceImpl(
    private val settingsApiService: SettingsApiService,
) : AppSettingsDataSource {

    private val mapper = SettingsBlockMapper()

    /**
     * A missing settings list gives Success with an empty list, not an error; error results pass
     * through unchanged.
     */
    override suspend fun getSettings(): ApiResult<List<SettingsBlock>> =
        when (val result = settingsApiService.getMySettings()) {
            is ApiResult.Success -> ApiResult.Success(result.data.settings.orEmpty().mapNotNull(mapper))
            is ApiResult.ServiceError -> result
            is ApiResult.NetworkError -> result
            ApiResult.Loading -> ApiResult.Loading
        }

    /**
     * The API takes a map, so one setting goes out as a one-entry map.
     */
    override suspend fun saveSetting(key: String, value: String): ApiResult<Unit> =
        settingsApiService.saveSettings(settings = mapOf(key to value))
}
