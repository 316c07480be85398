/*
 * Keeps popup timing and the last paywall popup in a private SharedPreferences file, with the
 * popup's extra stored as Gson JSON. The setters write with apply, so a getter on this file reads
 * the new value at once while the disk write finishes later.
 */
package belrevia.feature.popups.api.domain

import android.content.Context
import android.content.SharedPreferences
import belrevia.feature.popups.api.domain.models.Popup
import com.google.gson.Gson

/**
 * What the popups feature keeps on the device: when to ask the server again and the last paywall
 * popup it offered.
 */
class PopupDataStore(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * Example: saved at 1000 with a duration of 5000 gives 2000 when asked at 4000, and 0 when
     * asked at 7000. With nothing saved the result is 0.
     */
    fun getTimeToShowPopup(now: Long = System.currentTimeMillis()): Long {
        val lastTime = preferences.getLong(LAST_TIME_KEY, 0L)
        val duration = preferences.getLong(DURATION_KEY, 0L)
        return maxOf(0L, lastTime + duration - now)
    }

    fun setTimeToShowPopup(milliseconds: Long, now: Long = System.currentTimeMillis()) {
        preferences.edit()
            .putLong(LAST_TIME_KEY, now)
            .putLong(DURATION_KEY, milliseconds)
            .apply()
    }

    fun getPaywallPopup(): Popup? {
        val id = preferences.getLong(PAYWALL_ID_KEY, 0L)
        // An id of 0 or below, including the default when nothing was saved, means no popup is
        // stored.
        if (id <= 0L) return null
        // Type and modality are not stored, so every restored popup is a non-modal
        // TrialTariffDelayed.
        return Popup(
            id = id,
            designId = preferences.getInt(PAYWALL_DESIGN_KEY, 0),
            type = Popup.Type.TrialTariffDelayed,
            isModal = false,
            extra = preferences.getString(PAYWALL_EXTRA_KEY, null)
                ?.let { gson.fromJson(it, Popup.Extra::class.java) } ?: Popup.Extra(),
        )
    }

    /**
     * Only the id, design and extra are written. The id must be positive for getPaywallPopup to
     * return the popup later.
     */
    fun setPaywallPopup(popup: Popup) {
        preferences.edit()
            .putLong(PAYWALL_ID_KEY, popup.id)
            .putInt(PAYWALL_DESIGN_KEY, popup.designId)
            .putString(PAYWALL_EXTRA_KEY, gson.toJson(popup.extra))
            .apply()
    }

    /**
     * Forgets everything, for the next member signing in on this device.
     */
    fun clear() {
        // Also clears the timing, so getTimeToShowPopup returns 0 afterwards.
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFS_NAME = "popups_prefs"
        const val LAST_TIME_KEY = "last_time"
        const val DURATION_KEY = "duration"
        const val PAYWALL_ID_KEY = "paywall_popup_id"
        const val PAYWALL_DESIGN_KEY = "paywall_popup_design_id"
        const val PAYWALL_EXTRA_KEY = "paywall_popup_extra"
    }
}
