/*
 * Wraps popup repository calls in Singles that subscribe on the IO scheduler and turn both
 * responses and exceptions into EntitiesWrapper results through a fresh ResponseHandler per call.
 * Fetching a popup also stores its refresh timeout in the repository, which getTimeToShowPopup
 * reads back, so that value changes only after a getPopup call has returned data.
 */
package com.bratevan.net.business.main.popups

import com.bratevan.net.models.entities.EntitiesWrapper
import com.bratevan.net.models.entities.main.popups.PopupData
import com.bratevan.net.models.network.ResponseHandler
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.main.popups.PopupsRepository

import io.reactivex.Single

class PopupsInteractor(
    private val popupsRepository: PopupsRepository,
    private val schedulersProvider: SchedulersProvider
) {
    fun markPopupAsDelivered(popupId: Long, designId: Int): Single<EntitiesWrapper<Unit>> {
        val responseHandler = ResponseHandler<Unit>()
        return popupsRepository.markPopupAsDelivered(popupId, designId)
            .subscribeOn(schedulersProvider.io())
            .map { responseHandler.handleSuccess(it) }
            .onErrorReturn { e ->
                e.printStackTrace()
                responseHandler.handleException(e)
            }
    }

    fun getPopup(): Single<EntitiesWrapper<PopupData?>> {
        val responseHandler = ResponseHandler<PopupData?>()
        return popupsRepository.getPopup()
            .subscribeOn(schedulersProvider.io())
            .map { response ->
                val result = responseHandler.handleSuccess(response)
                // The timeout is saved only when the response carries data; it is scaled by 1000,
                // so a refreshTimeout of 30 is stored as 30000.
                result.data?.let { responseData ->
                    popupsRepository.setTimeToShowPopup((responseData.refreshTimeout * 1000).toLong())
                }
                result
            }
            .onErrorReturn { e ->
                e.printStackTrace()
                responseHandler.handleException(e)
            }
    }

    fun getTimeToShowPopup(): Long {
        // Reads the repository's stored value directly, with no network call.
        return popupsRepository.getTimeToShowPopup()
    }
}
