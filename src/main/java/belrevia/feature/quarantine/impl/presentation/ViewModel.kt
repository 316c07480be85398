package belrevia.feature.quarantine.impl.presentation

/**
 * What the phone part of the quarantine screen shows.
 */
data class ViewModel(
    val phoneVisible: Boolean,
    val codeVisible: Boolean,
    val codeSentText: String,
    val sendPhoneEnabled: Boolean,
    val sendCodeEnabled: Boolean,
    val progressVisible: Boolean,
)
