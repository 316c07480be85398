package com.bratevan.net.data.advertising

import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.models.entities.advertising.AdvertisingCategory
import com.bratevan.net.utils.prefs.UserPreferences_
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

/**
 * Keeps the ad configuration in memory and in the member's preferences (as JSON), so it is there
 * again at the next start before the server answers.
 */
class AdvertisingConfigDataStoreImpl(private val userPreferences: UserPreferences_) : AdvertisingConfigDataStore {

    // The places are stored as what they are, AdvertisingCategory.
    private val gson = GsonBuilder()
        .registerTypeAdapter(com.bratevan.net.models.entities.advertising.ProbabilityAdvertisingCategory::class.java,
            JsonDeserializer { json, _, context -> context.deserialize<AdvertisingCategory>(json, AdvertisingCategory::class.java) })
        .create()

    private var advertising: Advertising? = null

    @Synchronized
    override fun getAdvertisingConfig(): Advertising? {
        if (advertising == null) {
            advertising = userPreferences.sharedPreferences.getString(KEY, null)
                ?.let { runCatching { gson.fromJson(it, Advertising::class.java) }.getOrNull() }
        }
        return advertising
    }

    @Synchronized
    override fun putAdvertisingConfig(advertising: Advertising) {
        this.advertising = advertising
        userPreferences.sharedPreferences.edit().putString(KEY, gson.toJson(advertising)).apply()
    }

    companion object {
        private const val KEY = "advertisingConfigJson"
    }
}
