package com.bratevan.net.presentation.common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * Shows the text as a link: underlined, in the theme's link colour.
 */
fun TextView.setLinkText(text: String) {
    val spannable = SpannableString(text)
    spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable)
    setTextColor(linkTextColors)
}
