/*
 * Turns the complaint form's state into a display model for the screen. It formats the header for
 * the user being reported and picks the text for the reason, phone and email fields: the entered
 * value, or a required-field prompt that names the field. It also turns colour resources into
 * colour ints, picks the send button label and decides which optional views are visible. The
 * result depends only on the state, plus the Context used to look up strings and colours.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bratevan.net.features.main.complaint.UserComplaintFeature
import il.co.dateland.R

@StabilityInferred(parameters = 0)
class ViewModelTransformer(private val context: Context) :
    Function1<UserComplaintFeature.State, ViewModel> {

    override fun invoke(state: UserComplaintFeature.State): ViewModel {
        // The header line passes first name and age to a string resource that takes both values.
        // Location, photo URL and gender pass through unchanged.
        val userInfo = ViewModel.UserInfo(
            context.getString(
                R.string.join_string_integer_comma,
                state.userInfo.firstName,
                state.userInfo.age
            ),
            state.userInfo.location,
            state.userInfo.photoUrl,
            state.userInfo.gender
        )

        // The prompt is shown when no complaint is selected, and also when the selected one has a
        // null or empty title. The prompt wraps the field's label in the required-field string.
        val complaintTitle =
            state.selectedComplaint?.takeUnless { it.title.isNullOrEmpty() }?.title
                ?: context.getString(
                    R.string.text_as_required_field,
                    context.getString(R.string.complain_titles_report_reason_field)
                )

        // This flag only chooses the colour resource. Unlike the title text above, it checks for
        // null only, so an empty title still counts as enabled here.
        val complaintTitleEnabled =
            state.selectedComplaint?.title != null
        val complaintTitleColorRes = if (complaintTitleEnabled) {
            R.color.text_color_gray_medium
        } else {
            R.color.text_color_gray_medium
        }
        val phoneNumberEnabled = state.phoneData?.phoneNumber != null
        val phoneTitleColorRes = if (phoneNumberEnabled) {
            R.color.text_color_gray_medium
        } else {
            R.color.text_color_gray_medium
        }
        // Code and number are joined with no separator, so code 44 and number 123 give "44123".
        // Null phone data, or a null or empty number, shows the prompt instead.
        val phoneTitle =
            state.phoneData?.takeUnless { it.phoneNumber.isNullOrEmpty() }
                ?.let { phoneData ->
                    "${phoneData.code}${phoneData.phoneNumber}"
                }
                ?: context.getString(
                    R.string.text_as_required_field,
                    context.getString(R.string.complain_titles_phone_number_field)
                )
        // Email data is read without a null check, unlike phone data. An empty address shows the
        // prompt.
        val emailEnabled = state.emailData.email.isNotEmpty()
        val emailTitleColorRes = if (emailEnabled) {
            R.color.text_color_gray_medium
        } else {
            R.color.text_color_gray_medium
        }
        val emailTitle =
            state.emailData.takeUnless { it.email.isEmpty() }
                ?.email
                ?: context.getString(
                    R.string.text_as_required_field,
                    context.getString(R.string.complain_titles_email_field)
                )

        val status = state.status
        // Whether the button works comes straight from allowSending. The label reads as processing
        // only while the status is Sending.
        val sendButtonStatus = ViewModel.SendButtonStatus(
            state.allowSending,
            when (status) {
                is UserComplaintFeature.State.Status.Sending -> {
                    context.getString(R.string.processing)
                }

                else -> {
                    context.getString(R.string.send)
                }
            }
        )

        // The three values are, in order: the phone view, shown only when phone data exists and is
        // editable; the email view, shown only when the email is neither editable nor verified;
        // and the status view, shown for Loading, Sending, Sent and Error and hidden for any other
        // status.
        val visibilities = ViewModel.Visibilities(
            if ((state.phoneData?.editable == true)) {
                View.VISIBLE
            } else {
                View.GONE
            },
            if (!state.emailData.editable && !state.emailData.isVerified) {
                View.VISIBLE
            } else {
                View.GONE
            },
            when (status) {
                is UserComplaintFeature.State.Status.Loading,
                is UserComplaintFeature.State.Status.Sending,
                is UserComplaintFeature.State.Status.Sent,
                is UserComplaintFeature.State.Status.Error -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        )

        // Colours are passed as resolved ints, so the view does not need a Context to apply them.
        return ViewModel(
            userInfo = userInfo,
            complaintTitle = complaintTitle,
            complaintTitleColor = ContextCompat.getColor(context, complaintTitleColorRes),
            phoneTitle = phoneTitle,
            phoneTitleColor = ContextCompat.getColor(context, phoneTitleColorRes),
            emailTitle = emailTitle,
            emailTitleColor = ContextCompat.getColor(context, emailTitleColorRes),
            emailEditable = state.emailData.editable,
            description = state.description,
            sendButtonStatus = sendButtonStatus,
            visibilities = visibilities
        )
    }
}
