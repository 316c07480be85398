/*
 * Declares how popups are fetched and how their delivery is confirmed, both as Singles that wrap a
 * network response. It also keeps a delay in milliseconds, read and written synchronously, that
 * the caller uses to space out popup requests.
 */
package com.bratevan.net.repositories.main.popups

import com.bratevan.net.models.entities.main.popups.PopupData
import com.bratevan.net.models.network.ResponseNetwork
import io.reactivex.Single

/**
 * Репозиторий для получения всплывающих окон
 */
interface PopupsRepository {

  fun getPopup(): Single<ResponseNetwork<PopupData>>

  fun markPopupAsDelivered(popupId: Long, designId: Int): Single<ResponseNetwork<Unit>>

  fun getTimeToShowPopup(): Long

  fun setTimeToShowPopup(milliseconds: Long)

}
