/*
 * Holds one zoomable Fresco photo view on a black background that fills a pager page. Init sizes
 * and styles the child view. setPhotoUrl builds a Fresco request for the URL, and once the final
 * image is set it passes the image's pixel size to the photo view, so fitting and zooming use the
 * real proportions.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import il.co.dateland.R
import me.relex.photodraweeview.PhotoDraweeView

internal class FullPhotoPagerItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                                defStyle: Int = 0) : FrameLayout(context, attr, defStyle) {

    /**
     * Gets the same attributes as the container, so XML attributes also apply to the photo view.
     */
    private var photoDraweeView = PhotoDraweeView(context, attr)

    init {
        isClickable = false
        // Only views created in code get match-parent params here; inflated views keep their XML
        // params.
        if(attr == null) {
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        photoDraweeView.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        photoDraweeView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        // A failed load shows the error icon, centered and never enlarged.
        photoDraweeView.hierarchy.setFailureImage(R.mipmap.error, ScalingUtils.ScaleType.CENTER_INSIDE)
        photoDraweeView.hierarchy.fadeDuration = 200
        photoDraweeView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
        addView(photoDraweeView)
    }

    fun getPhotoDraweeView(): PhotoDraweeView = photoDraweeView

    /**
     * Only swaps the field: the new view is not added to this layout, but later setPhotoUrl calls
     * load into it.
     */
    fun setPhotoDraweeView(draweeView: PhotoDraweeView) {
        photoDraweeView = draweeView
    }

    fun setPhotoUrl(url: String) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(photoDraweeView.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        // Without image info there is no size to pass, so the update is skipped.
                        if(imageInfo != null) {
                            photoDraweeView.update(imageInfo.width, imageInfo.height)
                        }
                    }
                })
                .build()
        // Assigning the controller starts the load.
        photoDraweeView.controller = controller
    }
}
