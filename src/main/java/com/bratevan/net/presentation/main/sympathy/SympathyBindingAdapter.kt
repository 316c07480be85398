package com.bratevan.net.presentation.main.sympathy

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.bratevan.net.R

/*
 * Data-binding adapters of the likes list's rows (ViewSympathyItemBindingImpl).
 */

/** The "bold member" title shows on a bold member's row only. */
@BindingAdapter("memberIsBoldEnabled")
fun bindMemberIsBoldEnabled(view: View, isBold: Boolean) {
    view.isVisible = isBold
}

/** A verified member's name ends with the verified mark. */
@BindingAdapter("nameVerified")
fun bindNameVerified(textView: TextView, isVerified: Boolean) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isVerified) R.mipmap.ic_verified_24dp else 0, 0)
}
