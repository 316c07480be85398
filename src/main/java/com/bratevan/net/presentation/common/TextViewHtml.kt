package com.bratevan.net.presentation.common

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [text] as HTML (bold, links, line breaks from the server's texts); null shows nothing.
 */
fun TextView.setHtmlText(text: String?) {
    this.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun htmlText(textView: TextView, text: String?) = textView.setHtmlText(text)
