package belrevia.feature.popups.api.domain.models

/**
 * A popup the server wants shown. [designId] picks the screen for a paywall popup.
 */
data class Popup(
    val id: Long,
    val designId: Int,
    val type: Type,
    val isModal: Boolean,
) {
    sealed class Type {
        data object TrialTariffDelayed : Type()
        data object ConfirmPhoneNumber : Type()
        data object ConfirmEmail : Type()
        data object Other : Type()
    }
}
