/*
 * Serves popups by forwarding calls to PopupsApiService and wrapping the replies. It also keeps a
 * popup cooldown in private shared preferences. setTimeToShowPopup stores the current time
 * together with a duration, and getTimeToShowPopup later works out how many milliseconds are left
 * from those two values. The two methods share only those stored keys, so the getter returns 0
 * until the setter has run once.
 */
package com.bratevan.net.data.main.popups

import android.content.Context
import android.content.SharedPreferences
import com.bratevan.net.models.entities.main.popups.PopupData
import com.bratevan.net.models.mappers.popups.PopupDataMapper
import com.bratevan.net.models.network.ResponseNetwork
import com.bratevan.net.repositories.main.popups.PopupsRepository
import io.reactivex.Single
import kotlin.Unit
import java.util.Date

class PopupsRepositoryImpl(
    private val context: Context,
    private val popupsApiService: PopupsApiService,
    private val popupDataMapper: PopupDataMapper,
) : PopupsRepository {

    private val sharedPreferences: SharedPreferences
            = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getPopup(): Single<ResponseNetwork<PopupData>> {
        // The mapper turns the raw network model into the ResponseNetwork<PopupData> that the
        // repository contract expects.
        return popupsApiService.taskGetPopup().map {
            popupDataMapper.transform(it)
        }
    }

    override fun markPopupAsDelivered(popupId: Long, designId: Int): Single<ResponseNetwork<Unit>> {
        return popupsApiService.taskPopupDelivered(
            popupId = popupId,
            designId = designId).map {
            ResponseNetwork<Unit>(it)
        }
    }

    override fun getTimeToShowPopup(): Long {
        val lastTime = sharedPreferences.getLong(PREFS_LAST_TIME_KEY, 0L)
        val duration = sharedPreferences.getLong(PREFS_DURATION_KEY, 0L)
        // For example, a last time of 1000, a duration of 5000 and a current time of 4000 give
        // 2000 ms left. With nothing stored, both values read 0, so the difference is negative and
        // the method returns 0.
        val difference = lastTime + duration - Date().time

        return if (difference < 0L) {
            0L
        } else {
            difference
        }
    }

    override fun setTimeToShowPopup(milliseconds: Long) {
        val now = Date().time
        sharedPreferences.edit()
            .putLong(PREFS_LAST_TIME_KEY, now)
            .putLong(PREFS_DURATION_KEY, milliseconds)
            .apply()
    }

    companion object {
        const val PREFS_NAME = "popups_prefs"
        private const val PREFS_LAST_TIME_KEY = "last_time"
        private const val PREFS_DURATION_KEY = "duration"
    }
}
