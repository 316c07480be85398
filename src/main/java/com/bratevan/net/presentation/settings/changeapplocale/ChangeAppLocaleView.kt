/*
 * Callbacks the locale presenter sends: the available locale list, and confirmation that a locale
 * was saved.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import com.arellomobile.mvp.MvpView

import com.bratevan.net.mvp.models.setting.Setting

interface ChangeAppLocaleView : MvpView {
    fun onGetAvailableLocales(setting: Setting)

    fun onSetAppLocale()
}
