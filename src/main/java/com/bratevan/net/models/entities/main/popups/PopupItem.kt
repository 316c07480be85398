/*
 * Domain model of one popup, built by the popup mapper from network data, with an id, a design id,
 * a type narrowed to two values, a modal flag and optional extra content.
 */
package com.bratevan.net.models.entities.main.popups

import java.io.Serializable

class PopupItem: Serializable {
    enum class PopupType: Serializable {
        TRIAL_TARIFF_DELAYED,
        OTHER
    }

    constructor(
        id: Long,
        designId: Int,
        type: PopupType,
        modal: Boolean,
        extra: PopupExtra?) {
        this.id = id
        this.designId = designId
        this.popupType = type
        this.modal = modal
        this.extra = extra
    }

    val id: Long
    val designId: Int
    val popupType: PopupType
    var modal: Boolean
    var extra: PopupExtra?
}
