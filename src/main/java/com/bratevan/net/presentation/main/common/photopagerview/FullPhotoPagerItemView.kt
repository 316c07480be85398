package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.imagepipeline.request.ImageRequestBuilder
import e7.c_2
import e7.d_2
import il.co.dateland.R
import m7.q_2
import m8.h_2
import me.relex.photodraweeview.PhotoDraweeView

internal class FullPhotoPagerItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                                defStyle: Int = 0) : FrameLayout(context, attr, defStyle) {

    private var photoDraweeView = PhotoDraweeView(context, attr)

    init {
        isClickable = false
        // Only views built in code get full-size params; inflated views keep their XML params.
        if(attr == null) {
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        photoDraweeView.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        photoDraweeView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        photoDraweeView.hierarchy.A(R.mipmap.error, q_2.c_2.e)
        photoDraweeView.hierarchy.z(200)
        photoDraweeView.hierarchy.w(q_2.c_2.c)
        addView(photoDraweeView)
    }

    fun getPhotoDraweeView(): PhotoDraweeView = photoDraweeView

    /**
     * Only the reference changes, so setPhotoUrl then targets the given view.
     */
    fun setPhotoDraweeView(draweeView: PhotoDraweeView) {
        photoDraweeView = draweeView
    }

    fun setPhotoUrl(url: String) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
        val controller = c_2.g()
                .B(request)
                .E(true)
                .a(photoDraweeView.controller)
                .A(object : j7.c_2<h_2>() {
                    override fun b(id: String, imageInfo: h_2?, animatable: Animatable?) {
                        super.b(id, imageInfo, animatable)
                        // imageInfo can be null, so the size is passed on only when it is present.
                        if(imageInfo != null) {
                            photoDraweeView.p(imageInfo.width, imageInfo.height)
                        }
                    }
                })
                .build()
        photoDraweeView.controller = controller as d_2
    }
}
