package com.bratevan.net.presentation.common

import android.view.View
import android.widget.DatePicker
import androidx.databinding.BindingAdapter

/*
 * The app's data-binding adapters, called by the checked-in *BindingImpl classes.
 */

/** Shown or gone. */
@BindingAdapter("isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** The latest date the picker offers, in epoch milliseconds; 0 leaves it open. */
@BindingAdapter("maxDate")
fun setMaxDate(datePicker: DatePicker, maxDate: Long) {
    if (maxDate > 0) {
        datePicker.maxDate = maxDate
    }
}
