package com.bratevan.net.presentation.main.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import il.co.dateland.R

/**
 * A member's photo in a list: the first of the member's photos, or the placeholder for the
 * member's gender when there is none or it fails to load. The request listener hears how the
 * photo loaded.
 */
open class PhotoSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface RequestListener {
        fun onSuccess()

        fun onFailure()
    }

    data class Data(val isMale: Boolean, val photoUrls: List<String>)

    private var requestListener: RequestListener? = null

    fun setRequestListener(listener: RequestListener?) {
        requestListener = listener
    }

    fun setData(data: Data) {
        scaleType = ScaleType.CENTER_CROP
        val placeholder = if (data.isMale) R.mipmap.ava_man_small else R.mipmap.ava_woman_small
        val url = data.photoUrls.firstOrNull()
        if (url.isNullOrEmpty()) {
            setImageResource(placeholder)
            requestListener?.onFailure()
            return
        }
        load(url) {
            placeholder(placeholder)
            error(placeholder)
            listener(
                onSuccess = { _, _ -> requestListener?.onSuccess() },
                onError = { _, _ -> requestListener?.onFailure() }
            )
        }
    }
}
