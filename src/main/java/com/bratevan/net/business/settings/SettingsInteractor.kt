package com.bratevan.net.business.settings

import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.settings.SettingsRepository

/**
 * Interactor for settings
 */
class SettingsInteractor(
    private val settingsRepository: SettingsRepository,
    private val schedulersProvider: SchedulersProvider
) {

}
