package com.bratevan.net.models.entities.main.popups

import java.io.Serializable

/**
 * A popup's own texts and links, as the server sends them in its "extra"; each may be missing.
 */
class PopupExtra(
    val title: String?,
    val text: String?,
    val buttonTitle: String?,
    val imageUrl: String?,
    val targetUrl: String?,
    val trialDays: Int?
) : Serializable
