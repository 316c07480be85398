package belrevia.feature.popups.api.domain.models

/**
 * A popup the server wants shown. [designId] picks the screen for a paywall popup; [extra] holds
 * what the server says on it.
 */
data class Popup(
    val id: Long,
    val designId: Int,
    val type: Type,
    val isModal: Boolean,
    val extra: Extra = Extra(),
) {
    /**
     * The server's texts and media for the popup: the pictures and video it shows, the member
     * photos, reviews and live count of its designs, and when its offer ends (ms).
     */
    data class Extra(
        val title: String? = null,
        val text: String? = null,
        val imageUrl: String? = null,
        val videoUrl: String? = null,
        val photos: List<String> = emptyList(),
        val reviews: List<Review> = emptyList(),
        val liveCount: Int = 0,
        val finishTs: Long = 0,
    )

    data class Review(val rating: Float, val text: String, val name: String, val photoUrl: String?)

    sealed class Type {
        data object TrialTariffDelayed : Type()
        data object ConfirmPhoneNumber : Type()
        data object ConfirmEmail : Type()
        data object Other : Type()
    }
}
