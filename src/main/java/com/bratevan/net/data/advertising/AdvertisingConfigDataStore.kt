package com.bratevan.net.data.advertising

import com.bratevan.net.models.entities.advertising.Advertising
import com.bratevan.net.utils.prefs.UserPreferences_
import com.google.gson.Gson

/**
 * The last ads configuration the server gave, kept in the member's preferences.
 */
class AdvertisingConfigDataStore(private val userPreferences: UserPreferences_) {

    private val gson = Gson()

    val advertisingConfig: Advertising?
        get() = userPreferences.sharedPreferences.getString(KEY, null)?.let {
            gson.fromJson(it, Advertising::class.java)
        }

    fun putAdvertisingConfig(advertising: Advertising) {
        userPreferences.sharedPreferences.edit().putString(KEY, gson.toJson(advertising)).apply()
    }

    private companion object {
        const val KEY = "advertising_config"
    }
}
