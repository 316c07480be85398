/*
 * Maps each UIEvent to one UserComplaintFeature.Wish, carrying any payload fields over as they
 * are, and serves as the transformer on the binding from the fragment to the feature.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.bratevan.net.features.main.complaint.UserComplaintFeature

class UIEventTransformer: Function1<UIEvent, UserComplaintFeature.Wish> {
  override fun invoke(uiEvent: UIEvent): UserComplaintFeature.Wish {
    // Used as an expression over a sealed class, this when must cover every subtype, so a new
    // UIEvent does not compile until it is mapped here.
    return when (uiEvent) {
      UIEvent.ClickBackButton -> {
        UserComplaintFeature.Wish.Back
      }
      UIEvent.ClickChangeComplaintButton -> {
        UserComplaintFeature.Wish.ChangeComplaint
      }
      UIEvent.ClickChangePhoneButton -> {
        UserComplaintFeature.Wish.ChangePhone
      }
      UIEvent.ClickGoToEmailSettingsButton -> {
        UserComplaintFeature.Wish.GoToEmailSettingsButton
      }
      UIEvent.ClickSendButton -> {
        UserComplaintFeature.Wish.SendComplain
      }
      is UIEvent.ChangedPhone -> {
        UserComplaintFeature.Wish.ChangedPhone(uiEvent.code, uiEvent.phone)
      }
      is UIEvent.ChangedSubject -> {
        // The chosen subject id reaches the feature as a complaint change.
        UserComplaintFeature.Wish.ChangedComplaint(uiEvent.id)
      }
      is UIEvent.ChangeDescriptionText -> {
        UserComplaintFeature.Wish.ChangeDescription(uiEvent.text)
      }
      UIEvent.ClickSendingContinueButton -> {
        // The continue button shown after a sending result maps to the feature's follow-up action,
        // not to another send.
        UserComplaintFeature.Wish.ActionAfterResult
      }
    }
  }

}
