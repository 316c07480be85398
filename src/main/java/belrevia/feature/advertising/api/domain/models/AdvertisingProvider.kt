/*
 * Holds ad unit IDs for rewarded, interstitial and native ads. Google carries all three, while
 * Yandex passes nulls and its protected constructor can only be called from within Yandex.
 */
package belrevia.feature.advertising.api.domain.models

sealed class AdvertisingProvider(
    val rewardedUnitId: String?,
    val interstitialUnitId: String?,
    val nativeUnitId: String?,
) {
    class Yandex protected constructor() : AdvertisingProvider(null, null, null)

    class Google(
        adRewardedUnitId: String,
        adInterstitialUnitId: String,
        adNativeUnitId: String,
    ) : AdvertisingProvider(adRewardedUnitId, adInterstitialUnitId, adNativeUnitId)
}
