/*
 * The view's inputs to phone confirmation: field edits carry the current text, and clicks carry
 * nothing.
 */
package belrevia.feature.quarantine.impl.presentation

sealed class UIEvent {
    data class PhoneChanged(val countryCode: String, val phoneNumber: String) : UIEvent()
    data object SendPhoneClicked : UIEvent()
    data class CodeChanged(val code: String) : UIEvent()
    data object SendCodeClicked : UIEvent()
    data object ChangeNumberClicked : UIEvent()
}
