package com.bratevan.net.presentation.main.common

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import il.co.dateland.R

/**
 * A member's photo (Fresco): the first of the member's photo URLs, over the gender's placeholder
 * while it loads or when there is none; a listener hears whether it loaded.
 */
open class PhotoSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    data class Data(val isMale: Boolean, val photoUrls: List<String>)

    interface RequestListener {
        fun onSuccess()
        fun onFailure()
    }

    private var requestListener: RequestListener? = null

    /** The rounding of the photo; a change shows once set back on the hierarchy (see [applyRounding]). */
    val roundingParams: RoundingParams by lazy { hierarchy.roundingParams ?: RoundingParams() }

    fun applyRounding() {
        hierarchy.roundingParams = roundingParams
    }

    fun setRequestListener(listener: RequestListener?) {
        requestListener = listener
    }

    fun setData(data: Data) {
        hierarchy.setPlaceholderImage(
            if (data.isMale) R.drawable.avatar_placeholder_man else R.drawable.avatar_placeholder_woman
        )
        val url = data.photoUrls.firstOrNull()
        if (url.isNullOrEmpty()) {
            controller = null
            requestListener?.onFailure()
            return
        }
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    requestListener?.onSuccess()
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    requestListener?.onFailure()
                }
            })
            .build()
    }
}
