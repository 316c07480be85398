package belrevia.feature.popups.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.popups.api.domain.models.Popup

interface PopupsRepository {

    /**
     * Asks the server for the popup to show now (null when there is none) and stores when to ask
     * again.
     */
    suspend fun getPopup(): ApiResult<Popup?>

    /**
     * Tells the server the popup has been shown, so it is not offered again.
     */
    fun markPopupAsDelivered(popupId: Long, designId: Int)

    /**
     * Milliseconds until the server should be asked again; 0 when that time has passed.
     */
    fun getTimeToShowPopup(): Long
}
