/*
 * Lists the actions the complaint fragment emits, and UIEventTransformer turns each of them into
 * exactly one feature wish.
 */
package com.bratevan.net.presentation.main.common.complaint

sealed class UIEvent {
  data class ChangedSubject(val id: Int): UIEvent()
  data class ChangeDescriptionText(val text: String): UIEvent()
  /**
   * Country code and number travel separately and are passed on unchanged.
   */
  data class ChangedPhone(val code: String, val phone: String): UIEvent()
  object ClickChangeComplaintButton: UIEvent()
  object ClickChangePhoneButton: UIEvent()
  object ClickGoToEmailSettingsButton: UIEvent()
  object ClickSendButton: UIEvent()
  object ClickBackButton: UIEvent()
  object ClickSendingContinueButton: UIEvent()
}
