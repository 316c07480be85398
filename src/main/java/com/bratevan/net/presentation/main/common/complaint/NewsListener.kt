/*
 * Turns each one-off news item from the complaint feature into one call on the fragment, such as
 * opening a picker, phone verification or email settings, showing a dialog, or navigating back.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.bratevan.net.features.main.complaint.UserComplaintFeature
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import il.co.dateland.R
import io.reactivex.functions.Consumer

class NewsListener(private val fragment: UserComplaintFragment): Consumer<UserComplaintFeature.News> {
  override fun accept(news: UserComplaintFeature.News) {
    when (news) {
      is UserComplaintFeature.News.ChangeComplaintsVariant -> {
        // Complaint ids become string item keys for the picker dialog, so id 7 is shown as key "7"
        // beside its title.
        fragment.showSubjectPicker(news.complaints.map { SelectableListDialogFragment.InitialData.Item( it.id.toString(), it.title)  })
      }
      is UserComplaintFeature.News.ChangePhone -> {
        fragment.showPhoneVerification(news.currentPhone)
      }
      UserComplaintFeature.News.GoToEmailSettingsButton -> {
        fragment.openChangeEmailSettings()
      }
      is UserComplaintFeature.News.Error -> {
        fragment.showErrorDialog(news.message)
      }
      UserComplaintFeature.News.Sent -> {
        // A successful send reuses the error dialog, filled with a success text from resources
        // instead of a feature message.
        fragment.showErrorDialog(fragment.getString(R.string.help_fragment_success_send))
      }
      UserComplaintFeature.News.GoToBack -> {
        fragment.navigateBack()
      }
    }
  }
}
