/*
 * Holds the popup to show, or null for none, and a refresh timeout.
 */
package com.bratevan.net.models.entities.main.popups

class PopupData(
    val popupItem: PopupItem?,
    val refreshTimeout: Long
)
