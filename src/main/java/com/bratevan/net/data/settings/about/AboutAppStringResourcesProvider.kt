package com.bratevan.net.data.settings.about

/**
 * The about-app screen's texts and links, from string resources
 * (AboutAppStringResourcesProviderFactory).
 */
interface AboutAppStringResourcesProvider {
    fun getAppVersion(): String
    fun getPrivacyPolicyUrl(): String
    fun getAgreementUrl(): String
    fun getSearchScreenTitle(): String
    fun getTestimonialsUrl(): String
    fun getGameOfSympathyTitle(): String
    fun getUnits(): String
}
