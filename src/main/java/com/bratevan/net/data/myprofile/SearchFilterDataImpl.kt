/*
 * Persists search-filter choices into the app's default SharedPreferences. Each setter opens a
 * fresh editor, writes its related keys as one batch and calls apply. The in-memory preferences
 * change at once while the disk write runs in the background, and later calls overwrite earlier
 * values under the same keys.
 */
package com.bratevan.net.data.myprofile

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SearchFilterDataImpl(val context: Context) : SearchFilterData {
    
    override fun setLookGay(gayPartnersRoleIds: Set<String>, gayPartnersRoleValue: String) {
        getPreferences()
                .edit()
                .putStringSet(USER_LOOK_GAY_PARTNERS_ROLE_IDS, gayPartnersRoleIds)
                .putString(USER_LOOK_GAY_PARTNERS_ROLE_VALUE, gayPartnersRoleValue)
                .apply()
    }

    /**
     * Both values are stored as given, with no check that ageFrom is at most ageTo.
     */
    override fun setAgeFromTo(ageFrom: Int, ageTo: Int) {
        getPreferences()
                .edit()
                .putInt(USER_LOOK_AGE_FROM, ageFrom)
                .putInt(USER_LOOK_AGE_TO, ageTo)
                .apply()
    }

    override fun setGeo(geoId: Int, geoLocation: String, geoLocationShort: String) {
        getPreferences()
                .edit()
                .putInt(USER_LOOK_GEO_ID, geoId)
                .putString(USER_LOOK_GEO_LOCATION, geoLocation)
                .putString(USER_LOOK_GEO_LOCATION_SHORT, geoLocationShort)
                .apply()
    }

    /**
     * Looked up on every call rather than held in a field.
     */
    private fun getPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Keys of the stored values; renaming one strands data already saved under the old key.
     */
    companion object {
        private const val LOG_TAG = "SearchFilterData"
        private const val USER_PREFERENCES = "UserPreferences"
        private const val USER_LOOK_AGE_FROM = "lookAgeFrom"
        private const val USER_LOOK_AGE_TO = "lookAgeTo"
        private const val USER_LOOK_GEO_ID = "lookGeoId"
        private const val USER_LOOK_GEO_LOCATION = "lookGeoLocation"
        private const val USER_LOOK_GEO_LOCATION_SHORT = "lookGeoLocationShort"
        private const val USER_LOOK_GAY_PARTNERS_ROLE_IDS = "gayPartnersRoleIds"
        private const val USER_LOOK_GAY_PARTNERS_ROLE_VALUE = "gayPartnersRoleValue"
    }

}
