/*
 * Data-binding adapter that lets layouts set avatarItemImage on a SimpleDraweeView and passes it
 * the URL as a Uri.
 */
package com.bratevan.net.presentation.myprofile.avatars

import android.net.Uri

import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView

//custom DataBinding adapters' function
@BindingAdapter("avatarItemImage")
fun bindImageRes(simpleDraweeView: SimpleDraweeView, url: String?) {
    // A null URL becomes an empty string, so Uri.parse never receives null.
    simpleDraweeView.setImageURI(Uri.parse(url ?: ""), simpleDraweeView.context)
}
