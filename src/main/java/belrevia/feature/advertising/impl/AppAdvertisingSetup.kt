/*
 * Runs the ad start-up chain on an activity. It first refreshes the user's consent status, then
 * shows the consent form if the platform says one is needed. Next it initializes the ad SDK that
 * the provider selects, and last it registers the activity and provider with AdvertisingHolder.
 * Each step starts from the previous step's callback, so the order holds without blocking the
 * caller.
 */
package belrevia.feature.advertising.impl

import com.google.android.gms.ads.MobileAds as GoogleAdsSDK
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.yandex.mobile.ads.common.MobileAds as YandexAdsSDK

import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder

fun BelreviaActivityBase.advertisingSetup(advertisingProvider: AdvertisingProvider) {
    val params = ConsentRequestParameters
        .Builder()
        .build()

    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    // If the consent status update fails, the chain ends in the error callback and no ad SDK is
    // initialized.
    consentInformation.requestConsentInfoUpdate(
        this,
        params,
        {
            loadConsentForm(this, advertisingProvider)
        },
        {
            onConsentFormError(it)
        }
    )
}

private fun onConsentFormError(it: FormError) {
    // Consent update errors are ignored.
}

private fun loadConsentForm(
    advertisingSetup: BelreviaActivityBase,
    advertisingProvider: AdvertisingProvider,
) {
    // The callback runs after the form is dismissed or when no form is needed. A form error is
    // passed along but does not stop ad initialization.
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
        advertisingSetup,
    ) {
        initializeAds(
            advertisingProvider,
            advertisingSetup,
            it
        )
    }
}

private fun initializeAds(
    advertisingProvider: AdvertisingProvider,
    advertisingSetup: BelreviaActivityBase,
    it: FormError?
) {
    // A provider that is neither Google nor Yandex initializes nothing and never reaches
    // AdvertisingHolder.
    if (advertisingProvider is AdvertisingProvider.Google) {
        GoogleAdsSDK.initialize(advertisingSetup) {
            onGoogleAdsInitialized(advertisingSetup, advertisingProvider, it)
        }
    } else if (advertisingProvider is AdvertisingProvider.Yandex) {
        YandexAdsSDK.initialize(advertisingSetup) {
            onYandexAdsInitialized(advertisingSetup, advertisingProvider)
        }
    }
}

private fun onGoogleAdsInitialized(
    advertisingSetup: BelreviaActivityBase,
    advertisingProvider: AdvertisingProvider,
    it: InitializationStatus
) {
    AdvertisingHolder.initialize(advertisingSetup, advertisingProvider)
}

private fun onYandexAdsInitialized(
    advertisingSetup: BelreviaActivityBase,
    advertisingProvider: AdvertisingProvider
) {
    AdvertisingHolder.initialize(advertisingSetup, advertisingProvider)
}
