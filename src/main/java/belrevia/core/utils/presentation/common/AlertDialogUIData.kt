package belrevia.core.utils.presentation.common

/**
 * An alert dialog a screen shows: its message, and whether the member may dismiss it.
 */
data class AlertDialogUIData(
    val message: String,
    val isCancelable: Boolean,
)
