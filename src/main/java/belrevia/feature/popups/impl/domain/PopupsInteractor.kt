/*
 * Forwards each of PopupsService's calls to PopupsRepository unchanged, adding no state or thread
 * switching of its own.
 */
package belrevia.feature.popups.impl.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.Popup

/**
 * What the popups service asks of the repository.
 */
class PopupsInteractor(private val repository: PopupsRepository) {

    suspend fun getPopup(): ApiResult<Popup?> = repository.getPopup()

    fun markPopupAsDelivered(popupId: Long, designId: Int) =
        repository.markPopupAsDelivered(popupId, designId)

    /**
     * Milliseconds, as stored by the repository's last successful fetch.
     */
    fun getTimeToShowPopup(): Long = repository.getTimeToShowPopup()
}
