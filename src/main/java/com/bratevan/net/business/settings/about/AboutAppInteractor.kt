/*
 * Gathers the about screen's settings from the data store into one object, read on the io
 * scheduler, and passes theme listing and selection straight to the store on the caller's thread.
 */
package com.bratevan.net.business.settings.about

import belrevia.core.utils.SchedulersProvider
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.models.entities.settings.about.AboutAppSettings
import io.reactivex.Single

/**
 * The about-the-app screen's work: its settings read together, and the app theme.
 */
class AboutAppInteractor(private val dataStore: AboutAppDataStore,
                         private val schedulersProvider: SchedulersProvider) {

    fun getSettings(): Single<AboutAppSettings> = Single.fromCallable {
        // Developer settings are shown only outside production mode; every other field is read
        // from the data store at subscription time.
        AboutAppSettings(
            version = dataStore.getVersion(),
            units = dataStore.getUnits(),
            startScreen = dataStore.getDefaultScreen(),
            interfaceLanguage = dataStore.getCurrentLocaleName(),
            appTheme = dataStore.getAppTheme(),
            isDeveloperSettingsVisible = !BrateVanApplication.isProductionMode(),
            reviewsUrl = dataStore.getTestimonialsUrl(),
            agreementUrl = dataStore.getAgreementUrl(),
            privacyUrl = dataStore.getPrivacyPolicyUrl()
        )
    }.subscribeOn(schedulersProvider.io())

    fun getAppThemes(): List<AboutAppDataStore.AppTheme> = dataStore.getAvailableThemes()

    fun setAppTheme(theme: AboutAppDataStore.AppTheme) = dataStore.setAppTheme(theme)
}
