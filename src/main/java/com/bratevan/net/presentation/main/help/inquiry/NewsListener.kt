/*
 * Routes each one-off news event from the new-inquiry feature to a matching action on the
 * fragment. These actions are opening the subject picker, phone verification or email change,
 * going back, or showing a message. The `when` covers each news case once, and the sealed cases
 * have no other handling here.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.models.entities.main.help.inquiry.Subjects
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import il.co.dateland.R
import io.reactivex.functions.Consumer

class NewsListener (
    private val fragment: NewInquiryFragment
) : Consumer<NewInquiryFeature.News> {
    override fun accept(news: NewInquiryFeature.News) {
        when (news) {
            is NewInquiryFeature.News.ChangeSubject -> fragment.showSubjectPicker(
                news.subjects?.items?.map {
                    SelectableListDialogFragment.InitialData.Item(
                        it.id.toString(),
                        it.name
                    )
                }
                    ?: arrayListOf()
            )
            is NewInquiryFeature.News.ChangePhone -> fragment.openPhoneVerification(news.phone)
            NewInquiryFeature.News.GoToEmailSettingsButton -> fragment.openEmailChange()
            NewInquiryFeature.News.GoToBack -> fragment.goBack()
            is NewInquiryFeature.News.Error -> fragment.showMessage(news.message)
            // Success uses a fixed resource string instead of any text carried by the event.
            NewInquiryFeature.News.Sent ->
                fragment.showMessage(fragment.getString(R.string.help_fragment_success_send))
        }
    }
}
