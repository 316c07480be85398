package belrevia.feature.advertising.impl.presentation

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Native ads of one ad unit, loaded on demand and kept by the list position they were asked for.
 * Until the ad network fills a request, there is no ad at that position.
 */
class NativeAdLoader(
    private val context: Context,
    private val adUnitId: String,
) {
    private val ads = mutableMapOf<Int, UnifiedNativeAd>()
    private val requested = mutableSetOf<Int>()
    private var generation = 0

    fun adAt(index: Int): UnifiedNativeAd? = ads[index]

    /**
     * Asks for an ad for [index] once; [onLoaded] runs when one arrives.
     */
    fun load(index: Int, onLoaded: (UnifiedNativeAd) -> Unit = {}) {
        if (!requested.add(index)) return
        val requestGeneration = generation
        AdLoader.Builder(context, adUnitId)
            .forUnifiedNativeAd { ad ->
                if (requestGeneration != generation) {
                    ad.destroy()
                    return@forUnifiedNativeAd
                }
                ads[index] = ad
                onLoaded(ad)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        ads.values.forEach { it.destroy() }
        ads.clear()
        requested.clear()
        generation++
    }
}
