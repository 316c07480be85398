/*
 * Turns each event of the new-inquiry form into the single NewInquiryFeature wish it stands for.
 * The when is exhaustive over the sealed UIEvent, so a new subtype does not compile until it gets
 * a branch here. Object events map to fixed wishes, and events with data copy their fields into
 * the matching wish.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature

/**
 * Maps each view event to exactly one feature wish.
 */
class UIEventTransformer : Function1<UIEvent, NewInquiryFeature.Wish> {
    /**
     * Implements (UIEvent) -> Wish, so an instance can be passed wherever such a function is
     * expected.
     */
    override fun invoke(uiEvent: UIEvent): NewInquiryFeature.Wish = when (uiEvent) {
        UIEvent.ClickBackButton -> NewInquiryFeature.Wish.Back
        UIEvent.ClickChangeSubjectButton -> NewInquiryFeature.Wish.ChangeSubject
        UIEvent.ClickChangePhoneButton -> NewInquiryFeature.Wish.ChangePhone
        UIEvent.ClickGoToEmailSettingsButton -> NewInquiryFeature.Wish.GoToEmailSettingsButton
        UIEvent.ClickSendButton -> NewInquiryFeature.Wish.SendInquiry
        // The continue button shown after sending becomes ActionAfterResult.
        UIEvent.ClickSendingContinueButton -> NewInquiryFeature.Wish.ActionAfterResult
        is UIEvent.ChangedPhone -> NewInquiryFeature.Wish.ChangedPhone(uiEvent.code, uiEvent.phone)
        is UIEvent.ChangedSubject -> NewInquiryFeature.Wish.ChangedSubject(uiEvent.id)
        is UIEvent.ChangeDescriptionText -> NewInquiryFeature.Wish.ChangeMessage(uiEvent.text)
    }
}
