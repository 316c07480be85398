/*
 * Turns one feature state into a display-ready view model for the inquiry form. It resolves
 * localized strings and colours through the fragment, so the fragment must be attached to a
 * context when this runs. Every field is derived from the state alone, so each new state yields a
 * complete model with no memory of earlier ones.
 */
package com.bratevan.net.presentation.main.help.inquiry

import android.view.View
import androidx.core.content.ContextCompat
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import il.co.dateland.R

class ViewModelTransformer (
    private val fragment: NewInquiryFragment
) : Function1<NewInquiryFeature.State, ViewModel> {


    override fun invoke(state: NewInquiryFeature.State): ViewModel {
        // A null or empty title shows the theme placeholder, wrapped in the required-field format.
        val subject = state.subject?.title.let {
            if (it.isNullOrEmpty())
                fragment.getString(
                    R.string.text_as_required_field,
                    fragment.getString(R.string.help_fields_placeholder_theme)
                )
            else it
        }
        // High contrast is used only when a real title is shown, so placeholder text stays
        // visually lighter.
        val subjectColor = ContextCompat.getColor(
            fragment.requireContext(), if (state.subject?.title.isNullOrEmpty().not()) R.color.text_high_contrast
            else R.color.text_light_contrast
        )

        // When a number is present, the display is the code directly followed by the number, e.g.
        // code "+1" and number "5550100" give "+15550100".
        val phone = state.phone?.number.let {
            if (it.isNullOrEmpty())
               fragment.getString(
                    R.string.text_as_required_field,
                    fragment.getString(R.string.help_fields_placeholder_phone)
                )
            else state.phone?.code + it
        }
        val phoneColor = ContextCompat.getColor(
            fragment.requireContext(), if (state.phone?.number.isNullOrEmpty().not()) R.color.text_high_contrast
            else R.color.text_light_contrast
        )

        // The required-field marker is added to the email hint only when the state flags email as
        // required.
        val emailHint =
            if (state.email.isRequired) fragment.getString(
                R.string.text_as_required_field,
                fragment.getString(R.string.help_fields_placeholder_email)
            )
            else fragment.getString(R.string.help_fields_placeholder_email)
        val emailValue = state.email.text
        val emailColor = ContextCompat.getColor(
            fragment.requireContext(),
            if (state.email.text.isEmpty().not()) R.color.text_high_contrast
            else R.color.text_light_contrast)

        // The email button is enabled only once the email is confirmed.
        val emailButtonEnabled = state.email.isConfirmed

        val messageValue = state.message

        // The label switches to the processing text only while sending. Every other status shows
        // the normal send label.
        val sendButtonText =
            if (state.status == NewInquiryFeature.State.Status.Sending)
                fragment.getString(R.string.processing)
            else
                fragment.getString(R.string.send)

        // The phone row appears only when the phone exists and is marked visible. A null phone
        // hides it.
        val visibilityPhone = if (state.phone?.isVisible == true) View.VISIBLE else View.GONE
        // The email row is hidden once the email is confirmed or pending, so it shows only while
        // email still needs entering.
        val visibilityEmail =
            if (state.email.isConfirmed || state.email.isPending) View.GONE
            else View.VISIBLE

        // The status area shows for Sent, Sending, Loading and any Error instance, and is gone for
        // all other statuses. Error is matched by type because it carries data.
        val visibilityStatus = if (
            state.status == NewInquiryFeature.State.Status.Sent ||
            state.status == NewInquiryFeature.State.Status.Sending ||
            state.status == NewInquiryFeature.State.Status.Loading ||
            state.status is NewInquiryFeature.State.Status.Error
        ) View.VISIBLE else View.GONE

        return ViewModel(
            subject = subject,
            subjectColor = subjectColor,
            phone = phone,
            phoneColor = phoneColor,
            emailHint = emailHint,
            emailValue = emailValue,
            emailColor = emailColor,
            emailButtonEnabled = emailButtonEnabled,
            messageValue = messageValue,
            sendButtonStatus = ViewModel.SendButtonStatus(
                state.isSendEnabled,
                sendButtonText
            ),
            visibilities = ViewModel.Visibilities(
                visibilityPhone,
                visibilityEmail,
                visibilityStatus
            )
        )
    }
}
