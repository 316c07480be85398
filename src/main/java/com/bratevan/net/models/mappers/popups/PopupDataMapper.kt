/*
 * Converts the popup response parsed from JSON into the app's model, wrapped in a ResponseNetwork.
 * The public transform builds the wrapper from the response's status fields. It then fills data
 * through the private popup overload, which in turn calls the extra overload. A null at either
 * level yields null rather than an object.
 */
package com.bratevan.net.models.mappers.popups

import com.bratevan.net.models.entities.main.popups.PopupData
import com.bratevan.net.models.entities.main.popups.PopupExtra
import com.bratevan.net.models.entities.main.popups.PopupItem
import com.bratevan.net.models.network.ResponseNetwork
import com.bratevan.net.models.network.popups.PopupDataNetwork
import com.bratevan.net.models.network.popups.PopupItemExtraNetwork
import com.bratevan.net.models.network.popups.PopupItemNetwork

class PopupDataMapper {

    fun transform(popupDataNetwork: PopupDataNetwork): ResponseNetwork<PopupData> {
        // PopupDataNetwork is a NetworkBase, so code and msg come from this response's own status
        // fields.
        val result: ResponseNetwork<PopupData> = ResponseNetwork(popupDataNetwork)
        // Widens the timeout, so 300 becomes 300L; data is set even when code is an error.
        result.data = PopupData(transform(popupDataNetwork.popup), popupDataNetwork.refreshTimeout.toLong())
        return result
    }

    /**
     * Only the exact string "trial_tariff_delayed" maps to TRIAL_TARIFF_DELAYED, and any other
     * type, such as "promo", becomes OTHER; modal comes from isModal, so 1 gives true and 0 gives
     * false.
     */
    private fun transform(popupNetwork: PopupItemNetwork?): PopupItem? {
        return if (popupNetwork != null)
            PopupItem(
                popupNetwork.id.toLong(),
                popupNetwork.designId,
                if (popupNetwork.type == PopupItemNetwork.TYPE_TRIAL_TARIFF_DELAYED)
                    PopupItem.PopupType.TRIAL_TARIFF_DELAYED
                else PopupItem.PopupType.OTHER,
                popupNetwork.isModal,
                transform(popupNetwork.extra))
        else null
    }

    /**
     * Copies each extra field unchanged, nulls included; a missing extra object gives a null
     * PopupExtra.
     */
    private fun transform(popupItemExtraNetwork: PopupItemExtraNetwork?): PopupExtra? {
        return if (popupItemExtraNetwork != null)
            PopupExtra(
                popupItemExtraNetwork.title,
                popupItemExtraNetwork.text,
                popupItemExtraNetwork.buttonTitle,
                popupItemExtraNetwork.imageUrl,
                popupItemExtraNetwork.targetUrl,
                popupItemExtraNetwork.trialDays
            )
        else null
    }
}
