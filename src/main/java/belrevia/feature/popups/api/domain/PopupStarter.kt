package belrevia.feature.popups.api.domain

import belrevia.feature.popups.api.domain.models.Popup

/**
 * Opens the popups the server asks for.
 */
interface PopupStarter {

    /**
     * Starts asking the server for popups in the background.
     */
    fun start()

    /**
     * Opens the paywall popup the server offered last, or runs [onNoPopup] when there is none.
     */
    fun show(onNoPopup: () -> Unit)

    /**
     * Opens [popup] over the screen in front; nothing happens while the app is in the background.
     */
    fun showPopup(popup: Popup)
}
