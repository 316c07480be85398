package com.bratevan.net.presentation.common

import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.ui.views.AvatarSwitcherView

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

/** Gone or shown. */
@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

/** The drawable of the id; 0 clears the image. */
@BindingAdapter("imageRes")
fun bindImageRes(imageView: ImageView, @DrawableRes imageRes: Int) {
    if (imageRes == 0) {
        imageView.setImageDrawable(null)
    } else {
        imageView.setImageResource(imageRes)
    }
}

@BindingAdapter("clickListener")
fun bindClickListener(view: View, clickListener: View.OnClickListener?) {
    view.setOnClickListener(clickListener)
}

/** The member's avatar (a bold member's photos in turn); nothing without a member. */
@BindingAdapter("init")
fun bindImageSwitcherViewInit(view: AvatarSwitcherView, user: User?) {
    user?.let { view.init(it) }
}
