package belrevia.feature.advertising.impl.presentation

import android.content.Context
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider

/**
 * The app's native ad loaders, one per ad place, made once the ad SDK is initialized. Before that
 * (and with a provider without native unit) every loader is null and no native ad is shown.
 */
object AdvertisingHolder {

    private var provider: AdvertisingProvider? = null
    private var appContext: Context? = null
    private val loaders = mutableMapOf<String, NativeAdLoader>()

    fun initialize(context: Context, advertisingProvider: AdvertisingProvider) {
        provider = advertisingProvider
        appContext = context.applicationContext
    }

    fun likesLoader(context: Context): NativeAdLoader? = loader(context, LIKES)

    fun guestsLoader(context: Context): NativeAdLoader? = loader(context, GUESTS)

    fun contactsLoader(context: Context): NativeAdLoader? = loader(context, CONTACTS)

    fun loaderForTop(placementId: Long): NativeAdLoader? =
        appContext?.let { loader(it, "$PROFILE_TOP$placementId") }

    fun loaderForBottom(placementId: Long): NativeAdLoader? =
        appContext?.let { loader(it, "$PROFILE_BOTTOM$placementId") }

    /**
     * Drops the loaded ads, keeping the SDK set up.
     */
    fun releaseAds(context: Context) {
        loaders.values.forEach { it.destroy() }
        loaders.clear()
    }

    /**
     * Drops everything, when the main screen goes away for good.
     */
    fun release() {
        loaders.values.forEach { it.destroy() }
        loaders.clear()
        provider = null
        appContext = null
    }

    private fun loader(context: Context, key: String): NativeAdLoader? {
        val unitId = provider?.nativeUnitId ?: return null
        return loaders.getOrPut(key) { NativeAdLoader(context.applicationContext, unitId) }
    }

    private const val LIKES = "likes"
    private const val GUESTS = "guests"
    private const val CONTACTS = "contacts"
    private const val PROFILE_TOP = "profile_top_"
    private const val PROFILE_BOTTOM = "profile_bottom_"
}
