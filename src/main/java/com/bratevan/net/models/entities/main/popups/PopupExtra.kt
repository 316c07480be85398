package com.bratevan.net.models.entities.main.popups

/**
 * The texts, image and link a popup shows, and the trial's days for a trial offer; each may be
 * missing from the server's answer.
 */
class PopupExtra(
    val title: String?,
    val text: String?,
    val buttonTitle: String?,
    val imageUrl: String?,
    val targetUrl: String?,
    val trialDays: Int?
)
