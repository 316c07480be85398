package com.bratevan.net.business.settings.changeapplocale

import com.bratevan.net.mvp.models.setting.Setting
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository

/**
 * The change-language screen's work; local only, so it answers at once.
 */
class ChangeAppLocaleInteractor(private val changeAppLocaleRepository: ChangeAppLocaleRepository) {

    fun getAvailableLocales(): Setting = changeAppLocaleRepository.getAvailableLocales()

    fun setAppLocale(locale: String) = changeAppLocaleRepository.setAppLocale(locale)
}
