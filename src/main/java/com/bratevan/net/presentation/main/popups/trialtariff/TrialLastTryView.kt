/*
 * Shows a full-screen overlay offering the trial one last time, with a background image, a warning
 * text, a purchase button and a close icon. The layout is inflated into the view, and a
 * `ConstraintSet` is cloned from it once. A window-insets listener later edits that set to push
 * the close icon below the status bar. Callers fill in the image, text and the two click actions
 * through the public setters.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

import belrevia.core.utils.presentation.common.doOnApplyWindowInsets

import il.co.dateland.R

import il.co.dateland.R.id as Ids

class TrialLastTryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var constraintSet: ConstraintSet

    init {
        // When created from code there are no XML layout params, so the overlay fills its parent
        // by default.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.button_colorPrimary))
        // Clickable and focusable so taps and focus land on the overlay rather than on views
        // behind it.
        isClickable = true
        isFocusableInTouchMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFocusable(View.FOCUSABLE)
        }

        LayoutInflater.from(context).inflate(R.layout.view_trial_last_try, this, true)

        // The clone must come after inflation, so that the set captures the inflated children's
        // constraints that `applyTo` later re-applies.
        constraintSet = ConstraintSet().also {
            it.clone(this)
        }
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        // The close icon's top margin becomes its original margin plus the status-bar inset, for
        // example 16 + 24 = 40 px. The insets are returned unconsumed for other listeners.
        findViewById<AppCompatImageView>(Ids.closeImageView).doOnApplyWindowInsets { view, insets, _, margin ->
            constraintSet.connect(
                    view.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    margin.top + insets.systemWindowInsetTop
            )
            constraintSet.applyTo(this)
            insets
        }
    }

    /**
     * A null or empty URL leaves whatever image is already shown.
     */
    fun setBackgroundUrl(url: String?) {
        url?.let {
            if (it.isNotEmpty()) {
                // Asks Fresco to downscale the decoded image to about 500×500 instead of decoding
                // it at full size.
                val adjustedSize: ResizeOptions = ResizeOptions(500, 500)
                val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(it))
                        .setResizeOptions(adjustedSize).build()

                val controllerBuilder = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)

                // Passing the old controller lets Fresco reuse it rather than building a fresh
                // one.
                val controller = controllerBuilder
                        .setOldController(findViewById<SimpleDraweeView>(Ids.last_try_iv_background).controller)
                        .build() as PipelineDraweeController
                val hierarchy = findViewById<SimpleDraweeView>(Ids.last_try_iv_background)
                        .hierarchy
                hierarchy.setFadeDuration(0)
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                // Focus crop anchored at the horizontal centre and the top edge, so cropping trims
                // the sides and bottom but keeps the top of the image.
                hierarchy.setActualImageFocusPoint(PointF(0.5f, 0.0f))
                findViewById<SimpleDraweeView>(Ids.last_try_iv_background).controller = controller
            }
        }
    }

    /**
     * Each call replaces the previous click listener.
     */
    fun setButtonAction(action: () -> Unit) {
        findViewById<JellyButton>(Ids.last_try_button_try).setOnClickListener {
            onButtonClick(action, it)
        }
    }

    fun setCloseAction(action: () -> Unit) {
        findViewById<AppCompatImageView>(Ids.closeImageView).setOnClickListener {
            onCloseClick(action, it)
        }
    }

    fun setWarningText(text: String) {
        findViewById<AppCompatTextView>(Ids.last_try_tv_warning).text = text
    }

    companion object {
        /**
         * Both helpers ignore the clicked view and just run the supplied action.
         */
        private fun onButtonClick(action: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View) {
            action()
        }

        private fun onCloseClick(action: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View) {
            action()
        }
    }
}
