package com.bratevan.net.data.main.help

import androidx.annotation.StringRes
import il.co.dateland.R

/**
 * The texts of the help screen's two entries, in the member's gender: the questions and answers on
 * the website, and the inquiry to support.
 */
enum class StringKeys(@StringRes val resId: Int) {
    QaTitleTextKeyMale(R.string.support_main_titles_go_to_website_advice_m),
    QaTitleTextKeyFemale(R.string.support_main_titles_go_to_website_advice_f),
    InquiryTitleTextKeyMale(R.string.support_main_titles_send_message_m),
    InquiryTitleTextKeyFemale(R.string.support_main_titles_send_message_f)
}
