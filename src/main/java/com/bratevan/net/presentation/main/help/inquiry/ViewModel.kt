package com.bratevan.net.presentation.main.help.inquiry

/**
 * What the new inquiry's form shows; ViewModelTransformer builds it whole from the feature's state.
 * The fragment reads the fields under the names of its views (subjectTitle, phoneNumber, ...).
 */
data class ViewModel(
    val subject: String,
    val subjectColor: Int,
    val phone: String,
    val phoneColor: Int,
    val emailHint: String,
    val emailValue: String,
    val emailColor: Int,
    val emailButtonEnabled: Boolean,
    val messageValue: String,
    val sendButtonStatus: SendButtonStatus,
    val visibilities: Visibilities
) {
    val subjectTitle: String get() = subject
    val subjectTitleColor: Int get() = subjectColor
    val phoneNumber: String get() = phone
    val phoneNumberColor: Int get() = phoneColor
    val email: String get() = emailValue
    val emailEnabled: Boolean get() = emailButtonEnabled
    val message: String get() = messageValue

    data class SendButtonStatus(val enabled: Boolean, val text: String)

    /**
     * The phone's arrow (the phone can be changed), the link to the e-mail settings, and the layer
     * that blocks the form while it loads or sends.
     */
    data class Visibilities(
        val phoneNumberArrowVisibility: Int,
        val changeWrongEmailVisibility: Int,
        val blockLayerVisibility: Int
    )
}
