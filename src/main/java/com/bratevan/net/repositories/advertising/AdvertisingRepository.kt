/*
 * Fetches the advertising config from the API, keeps it in a config store, and holds preloaded ad
 * objects for the top and bottom profile slots. putAdvertising stores the config, then creates and
 * loads both slot ads. Each profile banner getter first replaces its slot with a newly loaded ad,
 * then returns the stored one. destroyAllAdvertising destroys every stored ad and empties the
 * store.
 */
package com.bratevan.net.repositories.advertising

import com.bratevan.net.data.advertising.AdApiService
import com.bratevan.net.data.advertising.AdsDataStore
import com.bratevan.net.data.advertising.AdsFactory
import com.bratevan.net.data.advertising.AdvertisingConfigDataStore
import com.bratevan.net.models.entities.advertising.AdWrapper
import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.models.mappers.advertising.AdvertisingMapper

import io.reactivex.Single

class AdvertisingRepository(private val advertisingConfigDataStore: AdvertisingConfigDataStore,
                            private val adApiService: AdApiService,
                            private val advertisingMapper: AdvertisingMapper,
                            private val adsFactory: AdsFactory,
                            private val adsDataStore: AdsDataStore) {

    companion object {
        private const val SERVICE_USER = "User"
    }

    /**
     * Any exception thrown by the mapper inside flatMap reaches subscribers as a Single error.
     */
    fun getAdvertisingConfig(): Single<Advertising> =
        adApiService.taskGetCommonAdConfig(SERVICE_USER, "GetCommonAdConfig")
            .flatMap { advertisingConfig ->
                Single.just(advertisingMapper.transform(advertisingConfig))
            }

    fun getAdvertising(): Single<Advertising> {
        val advertising = advertisingConfigDataStore.advertisingConfig
        // A missing config becomes an error, since a Single cannot emit null.
        return if (advertising != null) Single.just(advertising) else Single.error(RuntimeException("advertising not found"))
    }

    fun putAdvertising(advertising: Advertising) {
        advertisingConfigDataStore.putAdvertisingConfig(advertising)
        // The config must be stored first, because replenishing reads it back from the config
        // store.
        replenishAdvertisingDataStore()
    }

    fun getProfileBannerTop(): AdWrapper {
        // Each call builds and loads a new top ad. With no config or no profileTop entry, it
        // returns whatever the store already held.
        replenishProfileTopAdvertisingDataStore()
        return adsDataStore.advertisingProfileTop
    }

    fun getProfileBannerBottom(): AdWrapper {
        replenishProfileBottomAdvertisingDataStore()
        return adsDataStore.advertisingProfileBottom
    }

    private fun replenishAdvertisingDataStore() {
        replenishProfileTopAdvertisingDataStore()
        replenishProfileBottomAdvertisingDataStore()
    }

    private fun replenishProfileTopAdvertisingDataStore() {
        val advertising = advertisingConfigDataStore.advertisingConfig?.profileTop
        if (advertising != null) {
            val ad = adsFactory.getAdvertisingForProfileScreenTop(advertising)
            // Loading starts before the ad is stored, so readers of the store get an ad that is
            // already loading.
            ad.adLoad()
            adsDataStore.putAdvertisingProfileTop(ad)
        }
    }

    private fun replenishProfileBottomAdvertisingDataStore() {
        val advertising = advertisingConfigDataStore.advertisingConfig?.profileBottom
        if (advertising != null) {
            val ad = adsFactory.getAdvertisingForProfileScreenBottom(advertising)
            ad.adLoad()
            adsDataStore.putAdvertisingProfileBottom(ad)
        }
    }

    fun destroyAllAdvertising() {
        // Each ad is destroyed while the store still holds it; removeAll then drops the
        // references.
        adsDataStore.allAdvertising.forEach { it.destroy() }
        adsDataStore.removeAll()
    }

}
