/*
 * Sends a map of settings through the settings API and turns the response into a SaveSettings
 * entity, delivered as an RxJava Single.
 */
package com.bratevan.net.repositories.settings

import com.bratevan.net.data.settings.SettingsApiService
import com.bratevan.net.models.entities.settings.SaveSettings
import com.bratevan.net.models.mappers.settings.SaveSettingsMapper
import io.reactivex.Single

class SettingsRepository(
    private val settingsApiService: SettingsApiService,
    private val saveSettingsMapper: SaveSettingsMapper
) {
    fun saveSettings(settings: Map<String, String>): Single<SaveSettings> {
        // The mapper runs only on a successful response; an error from the call reaches
        // subscribers unmapped.
        return settingsApiService.saveSettings("MemberProfile", "SaveSettings", settings)
            .map(saveSettingsMapper::toSaveSettings)
    }

    companion object
}
