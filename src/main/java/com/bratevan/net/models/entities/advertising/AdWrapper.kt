/*
 * Wraps one banner ad from Google or Facebook, starts its load and records a status text and the
 * load time in milliseconds. The outcome goes once to an optional listener. Before adLoad or
 * destroy, the caller must assign googleAd or facebookAd to match provider, or the lateinit access
 * throws. Every load callback reports to onChangeStatus and then clears it, so a listener hears at
 * most one result. For BELREVIA and WITHOUT_AD, both methods do nothing.
 */
package com.bratevan.net.models.entities.advertising

import android.util.Log
import android.view.ViewGroup

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest

import java.util.Date

class AdWrapper(var provider: Provider) {

    var view: ViewGroup? = null

    /**
     * Starts as "loading". The callbacks change it to "success" or to "error " plus the provider's
     * code or message.
     */
    private var status = "loading"
    /**
     * Stays at -1 until a load callback fires, and then holds the milliseconds from startTime to
     * that callback.
     */
    private var loadingTime = -1L
    var positionAd = 0
    var offset = 0
    var onChangeStatus: AdWrapper.OnChangeStatus? = null

    private var startTime = 0L

    lateinit var googleAd: com.google.android.gms.ads.AdView
    lateinit var facebookAd: AdView

    enum class Provider {
        GOOGLE, FACEBOOK, BELREVIA, WITHOUT_AD
    }

    /**
     * BELREVIA counts as shown, but adLoad and destroy do nothing for it.
     */
    fun isShow(): Boolean = provider != Provider.WITHOUT_AD
    /**
     * Gives, for example, "Status: success, time: 350 ms", or "Status: loading, time: -1 ms"
     * before any callback.
     */
    fun getStatus(): String = "Status: $status, time: $loadingTime ms"

    interface OnChangeStatus {
        fun onChangeStatus(status: String)
    }

    fun adLoad() {
        when (provider) {
            AdWrapper.Provider.GOOGLE -> {
                // The listener is attached before loadAd so that a fast callback is not missed.
                googleAd.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        loadingTime = Date().time - startTime
                        status = "error $errorCode"
                        onChangeStatus?.onChangeStatus(getStatus())
                        // Cleared after the first report, so the listener gets only one result per
                        // assignment.
                        onChangeStatus = null
                        Log.e(LOG_TAG, "Provider.GOOGLE $status")
                    }

                    override fun onAdLoaded() {
                        loadingTime = Date().time - startTime
                        status = "success"
                        onChangeStatus?.onChangeStatus(getStatus())
                        onChangeStatus = null
                    }
                }
                // Taken just before loadAd, so loadingTime measures only the request itself.
                startTime = Date().time
                googleAd.loadAd(AdRequest.Builder().build())
            }
            AdWrapper.Provider.FACEBOOK -> {
                // The Facebook listener is passed inside the load config rather than set on the
                // view.
                facebookAd.loadAd(facebookAd.buildLoadAdConfig()
                        .withAdListener(object : AdListener {
                            override fun onError(ad: Ad?, adError: AdError) {
                                loadingTime = Date().time - startTime
                                status = "error ${adError.errorMessage}"
                                onChangeStatus?.onChangeStatus(getStatus())
                                onChangeStatus = null
                                Log.e(LOG_TAG, "Provider.FACEBOOK $status")
                            }
                            override fun onAdLoaded(ad: Ad?) {
                                loadingTime = Date().time - startTime
                                status = "success"
                                onChangeStatus?.onChangeStatus(getStatus())
                                onChangeStatus = null
                            }
                            override fun onAdClicked(ad: Ad?) {}
                            override fun onLoggingImpression(ad: Ad?) {}
                        }).build().also {
                            // Runs after the config is built and before loadAd is called, so the
                            // timing starts at the request.
                            startTime = Date().time
                        })
            }
            else -> { }
        }
    }

    /**
     * Clearing the listener first stops any callback that arrives after destroy from reaching the
     * old listener.
     */
    fun destroy() {
        onChangeStatus = null
        when (provider) {
            AdWrapper.Provider.GOOGLE -> googleAd.destroy()
            AdWrapper.Provider.FACEBOOK -> {
                // Child views are detached before the Facebook view is destroyed.
                facebookAd.removeAllViews()
                facebookAd.destroy()
            }
            else -> { }
        }
    }

    companion object {
        private val LOG_TAG: String = AdWrapper::class.java.simpleName
    }
}
