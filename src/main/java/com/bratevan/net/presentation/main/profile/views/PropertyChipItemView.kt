/*
 * Shows a titled group of property chips that can be hidden behind a blurred picture of
 * themselves, with an optional button to reveal them. The four children are built once and stacked
 * with RelativeLayout rules, and bind() fills the chips and picks which children show. For blurred
 * data the chip group stays invisible but laid out. After its next layout, a padded bitmap of it
 * is drawn, blurred and set as the overlay's background, and the overlay is resized to match. The
 * overlay and the button call the same action on click.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.renderscript.RenderScript
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bratevan.net.presentation.common.RSBlurProcessor
import il.co.dateland.R

@StabilityInferred(parameters = 0)
class PropertyChipItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val titleView = AppCompatTextView(context, null, defStyleAttr).apply {
        id = View.generateViewId()
        setTextColor(ContextCompat.getColor(context, R.color.text_light_contrast))
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.text_size_middle).toFloat()
        )
    }

    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out, which gives the
     * blur snapshot a real width and height to copy.
     */
    private val chipGroupView = ProfileChipGroupView(context, null, defStyleAttr).apply {
        id = View.generateViewId()
        val layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.view_margin_micro_h)
                setMargins(0, margin, 0, 0)
            }
        this.layoutParams = layoutParams
        this.visibility = View.INVISIBLE
    }

    /**
     * Holds the blurred snapshot as its background; it sits under the title in the same place as
     * the chip group, so it covers the hidden chips.
     */
    private val overlayView = View(context, null, defStyleAttr).apply {
        id = View.generateViewId()
        val layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.view_margin_micro_h)
                setMargins(0, margin, 0, 0)
            }
        this.layoutParams = layoutParams
    }

    private val showButtonView = AppCompatTextView(context, null, defStyleAttr).apply {
        id = View.generateViewId()
        val layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.view_margin_micro_h)
                setMargins(0, margin, 0, 0)
            }
        this.layoutParams = layoutParams
        setText(R.string.profile_buttons_show_hidden_property)
        setTextColor(ContextCompat.getColor(context, R.color.button_colorPrimary))
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.text_size_middle).toFloat()
        )
    }

    /**
     * Last data passed to bind(); it is only stored here, and the views are filled straight from
     * the argument.
     */
    var data: Data? = null

    /**
     * Rules that point at sibling ids work because every child got a generated id when its field
     * was built; the show button goes under the chip group, so an invisible group still pushes it
     * down.
     */
    init {
        (chipGroupView.layoutParams as LayoutParams).apply {
            this.addRule(BELOW, titleView.id)
        }
        (overlayView.layoutParams as LayoutParams).apply {
            this.addRule(BELOW, titleView.id)
        }
        (showButtonView.layoutParams as LayoutParams).apply {
            this.addRule(BELOW, chipGroupView.id)
        }
        addView(titleView)
        addView(chipGroupView)
        addView(overlayView)
        addView(showButtonView)
    }

    fun bind(data: Data, showButtonAction: () -> Unit = {}) {
        this.data = data

        // INVISIBLE, not GONE, for blurred data, so the group keeps its size for the snapshot and
        // for the button placed below it.
        chipGroupView.visibility = if (data.isBlurred) View.INVISIBLE else View.VISIBLE
        overlayView.visibility = if (data.isBlurred) View.VISIBLE else View.GONE

        showButtonView.visibility =
            if (data.isVisibleShowButton) View.VISIBLE else View.GONE

        titleView.text = data.title
        // Clearing first keeps chips from piling up when the same view is bound again.
        chipGroupView.removeAllViews()
        data.items.forEach {
            chipGroupView.addChip(
                it.iconUrl,
                it.value,
                it.isHighlighted
            )
        }
        // Listeners are replaced on every bind, so only the action from the latest call runs.
        showButtonView.setOnClickListener { showButtonAction() }
        overlayView.setOnClickListener { showButtonAction() }

        if (data.isBlurred) {
            // Show a blurred snapshot of the chips in place of the hidden chip group
            chipGroupView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes the snapshot run once per bind; otherwise
                    // every later layout of the group would redo the blur.
                    view.removeOnLayoutChangeListener(this)

                    getBitmapFromView()?.also { bitmap ->
                        RenderScript.create(context).let {
                            // The RenderScript context is destroyed in finally, so it is released
                            // even if the blur throws.
                            try {
                                RSBlurProcessor(it).applyBlur(bitmap, 17f, 3)
                            } finally {
                                it.destroy()
                            }
                        }?.also { blurredBitmap ->
                            overlayView.apply {
                                background = BitmapDrawable(this@PropertyChipItemView.resources, blurredBitmap)
                                // Posted so the new layout params are applied after the layout
                                // pass this listener runs in, not during it.
                                post {
                                    // Sized to the bitmap, which is the group plus a
                                    // view_margin_micro_h border on each side; the negative start
                                    // margin pulls the overlay toward the start to make room for
                                    // that wider size.
                                    layoutParams = LayoutParams(bitmap.width, bitmap.height).apply {
                                        addRule(
                                            BELOW,
                                            titleView.id
                                        )
                                        marginStart =
                                            -resources.getDimensionPixelSize(R.dimen.view_margin_micro_m)
                                        topMargin = resources.getDimensionPixelSize(R.dimen.view_margin_micro)
                                        marginEnd = 0
                                        bottomMargin = 0
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Draws the chip group into a new ARGB_8888 bitmap with a transparent border of
     * view_margin_micro_h on every side. For example, a 300 x 120 px group with a 4 px margin
     * gives a 308 x 128 bitmap with the chips drawn from (4, 4).
     */
    private fun getBitmapFromView(): Bitmap {
        val newWidth: Int
        val newHeight: Int
        resources.getDimensionPixelSize(R.dimen.view_margin_micro_h).also {
            newWidth = chipGroupView.width + (2 * it)
            newHeight = chipGroupView.height + (2 * it)
        }

        val config: Bitmap.Config = Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(newWidth, newHeight, config)

        val canvas = Canvas(bitmap)
        chipGroupView.layout(
            chipGroupView.left,
            chipGroupView.top,
            chipGroupView.right,
            chipGroupView.bottom
        )
        resources.getDimensionPixelSize(R.dimen.view_margin_micro_h).toFloat().also {
            // Shifts drawing by the margin so the chips land inside the border instead of at the
            // bitmap's corner.
            canvas.translate(it, it)
        }
        chipGroupView.draw(canvas)

        return bitmap
    }

    /**
     * Input for bind(): isBlurred picks the snapshot overlay over the live chips, and
     * isVisibleShowButton shows or hides the reveal button.
     */
    data class Data(
        val title: String,
        val items: List<Item>,
        val isBlurred: Boolean,
        val isVisibleShowButton: Boolean
    ) {
        /**
         * Each item becomes one chip through addChip; iconUrl may be null.
         */
        data class Item(val value: String, val iconUrl: String?, val isHighlighted: Boolean)
    }
}
