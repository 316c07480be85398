/*
 * Binds a URL from a layout attribute to a Fresco image view. A null URL is turned into an empty
 * string before parsing. The new controller reuses the view's current one, and the image is
 * anchored to the top centre.
 */
package com.bratevan.net.presentation.main.polls

import android.graphics.PointF
import android.net.Uri

import androidx.databinding.BindingAdapter

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

@BindingAdapter("pollPhotoImage")
fun bindImageRes(simpleDraweeView: SimpleDraweeView, url: String?) {

    // The elvis operator is needed because the binding can pass null and Uri.parse takes a
    // non-null string.
    val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url ?: "")).build()

    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(imageRequest)
        .setOldController(simpleDraweeView.controller)
        .build() as PipelineDraweeController

    // Fresco focus-point coordinates are fractions of the image, so (0.5, 0) keeps the horizontal
    // centre and the top edge in view when the hierarchy crops by focus point.
    simpleDraweeView.hierarchy.actualImageFocusPoint = PointF(0.5f, 0f)
    simpleDraweeView.controller = controller
}
