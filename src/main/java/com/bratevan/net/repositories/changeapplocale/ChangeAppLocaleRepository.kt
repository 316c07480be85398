package com.bratevan.net.repositories.changeapplocale

import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.mvp.models.setting.BlockSetting
import com.bratevan.net.mvp.models.setting.Setting
import com.bratevan.net.utils.ConstantManager

/**
 * The languages of the app as a settings block (one checked row a language), and the change of
 * language, after which the notification channels are made again with names in the new language.
 */
class ChangeAppLocaleRepository(
    private val appLocaleState: AppLocaleState,
    private val pushNotificationChannelsDataStore: PushNotificationChannelsDataStore
) {

    fun getAvailableLocales(): Setting {
        val current = appLocaleState.getCurrentLocale()
        return Setting().apply {
            ConstantManager.LOCALE_NAMES.entries.forEachIndexed { order, (locale, titleResId) ->
                blockSettings.add(BlockSetting(titleResId, locale, "checkbox", null as String?, order).apply {
                    isChecked = locale == current
                })
            }
        }
    }

    fun setAppLocale(locale: String) {
        appLocaleState.setLocale(locale)
        pushNotificationChannelsDataStore.createChannels()
    }
}
