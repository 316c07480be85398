package com.bratevan.net.presentation.main.help.inquiry

/**
 * What the member does on the new inquiry's form. Each subtype needs a branch in
 * UIEventTransformer.
 */
sealed class UIEvent {
    data class ChangedSubject(val id: Int) : UIEvent()
    data class ChangeDescriptionText(val text: String) : UIEvent()
    data class ChangedPhone(val code: String, val phone: String) : UIEvent()
    object ClickChangeSubjectButton : UIEvent()
    object ClickChangePhoneButton : UIEvent()
    object ClickGoToEmailSettingsButton : UIEvent()
    object ClickSendButton : UIEvent()
    object ClickBackButton : UIEvent()
    object ClickSendingContinueButton : UIEvent()
}
