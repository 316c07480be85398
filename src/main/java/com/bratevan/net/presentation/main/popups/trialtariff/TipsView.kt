/*
 * Draws a speech-bubble tooltip: a rounded body with a downward triangular tail, and a centred,
 * auto-sized title inside it. Construction reads the styled attributes and creates the title view.
 * Each layout pass splits the view's height between body and tail, then lifts the title clear of
 * the tail. The inner bubble drawable paints the background from those same body and tail sizes,
 * so it depends on `onLayout` having run. Until then `bodyHeight` is 0 and nothing visible is
 * drawn.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import il.co.dateland.R.styleable as Styleable

class TipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fill colour handed to the bubble drawable. It stays 0 when no attributes are supplied.
     */
    private var backgroundColor = 0
    private var title: String? = null
    private var titleView: AppCompatTextView? = null
    private var textColor: Int = 0
    private var allCaps = false

    /**
     * Set in `onLayout` and read by `BubbleDrawable.draw`: the rounded body takes the top 80% of
     * the height, and the tail takes the rest.
     */
    private var bodyHeight: Float = 0f
    private var tailHeight: Float = 0f
    private var tailWidth: Float = 0f

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    private fun addTitleView() {
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // The title spans the full width and is centred, so its text sits in the middle of the
        // bubble body.
        titleView = AppCompatTextView(context).apply {
            setTextColor(textColor)
            layoutParams = params
            typeface = Typeface.create(
                "sans-serif-medium",
                Typeface.NORMAL
            )
            text = title ?: ""
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            includeFontPadding = false
            isAllCaps = allCaps
            // A type of 1 selects uniform auto-sizing, so long titles shrink to fit instead of
            // being cut off.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1)
            addView(this)
        }
    }

    /**
     * With null `attrs` no bubble background is installed and the colours stay 0. The title view
     * is still added in that case.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        attrs?.let {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, Styleable.TipsView, defStyleAttr ?: 0, 0)
            // Attributes are read by index from the `TipsView` styleable.
            backgroundColor = a.getInt(0, 0)
            title = a.getText(3)?.toString()
            textColor = a.getInt(2, 0)
            allCaps = a.getBoolean(1, false)
            // The drawable has to be installed before `recycle`, while `backgroundColor` is
            // already read.
            background = BubbleDrawable(backgroundColor)
            a.recycle()
        }
        addTitleView()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Worked example: a height of 50 gives a body of 40, a tail of 10, a tail width of 20 and
        // a title bottom margin of 5, which raises the centred title by half the tail.
        bodyHeight = (bottom - top).toFloat() * 0.8f
        tailHeight = (bottom - top).toFloat() - bodyHeight
        tailWidth = tailHeight * 2
        titleView?.let {
            it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = tailHeight.toInt() / 2
            }
        }
    }

    /**
     * Only the shown text changes; the `title` field keeps its value from the attributes.
     */
    fun setTitle(title: String) {
        Log.e("TipsView", "setTitle $title")
        titleView?.text = title
    }

    /**
     * Inner class, so it reads the enclosing view's measured size and the tail fields directly.
     */
    private inner class BubbleDrawable constructor(val color: Int) : Drawable() {
        private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@BubbleDrawable.color
            style = Paint.Style.FILL_AND_STROKE
        }
        private var cornerRadius: Float = 30f

        init {
            // Switches the enclosing `TipsView`, not the drawable, to a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Rounded body on top, triangular tail pointing down from its centre.
        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(
                RectF(0f, 0f, measuredWidth.toFloat(), bodyHeight),
                cornerRadius,
                cornerRadius,
                paint
            )
            val path = Path()
            path.apply {
                // The tail starts one pixel above the body's bottom edge, so it overlaps the
                // rounded rectangle instead of meeting it exactly.
                moveTo((measuredWidth / 2).toFloat() - tailWidth/2, bodyHeight-1)
                lineTo((measuredWidth / 2).toFloat() + tailWidth/2, bodyHeight-1)
                // The tail tip sits at the bottom centre of the view.
                lineTo(measuredWidth / 2f, measuredHeight.toFloat())
                lineTo((measuredWidth / 2).toFloat() - tailWidth/2, bodyHeight-1)
                close()
            }
            canvas.drawPath(path, paint)

        }

        /**
         * Alpha and colour filters are ignored; the bubble always paints with its fixed colour.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
