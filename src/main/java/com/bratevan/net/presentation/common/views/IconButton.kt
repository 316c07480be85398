/*
 * A compound button built from an inflated layout that holds a title, a leading icon and a
 * trailing icon. It is configured once from XML attributes in the constructor and afterwards
 * through setters. For each icon, a zero resource id or a null drawable hides it and anything else
 * shows it. Text changes and postShow/postHide are posted to the view's message queue, so they
 * apply after the current work. The icon, caps and size setters act at once.
 */
package com.bratevan.net.presentation.common.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import belrevia.core.utils.presentation.common.setTextSizeResource
import il.co.dateland.R

class IconButton : ConstraintLayout {
    private val titleText: TextView
    private val iconImage: ImageView
    private val endIconImage: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflates with attachToRoot true, so the layout's children become children of this
        // ConstraintLayout and the findViewById lookups below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_icon_button_new, this, true)

        titleText = findViewById<TextView>(R.id.titleText)
        iconImage = findViewById<ImageView>(R.id.iconImage)
        endIconImage = findViewById<ImageView>(R.id.endIconImage)

        // With no attributes (the one-argument constructor), none of the XML configuration below
        // runs and the children keep the layout's own settings.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, com.bratevan.net.R.styleable.V0, defStyleAttr, 0)

            // The string at index 7 is used as a font family name; null or empty leaves the
            // layout's typeface.
            val fontName = typedArray.getString(7)
            if (fontName != null && fontName.length > 0) {
                val typeface = Typeface.create(fontName, Typeface.NORMAL)
                titleText.setTypeface(typeface)
            }

            val titleTextResId = typedArray.getResourceId(3, 0)
            if (titleTextResId > 0) {
                titleText.setText(titleTextResId)
            }

            val iconResId = typedArray.getResourceId(5, 0)
            if (iconResId != 0) {
                iconImage.visibility = View.VISIBLE
                iconImage.setImageResource(iconResId)
            } else {
                iconImage.visibility = View.GONE
            }
            // The title is all caps unless the attribute at index 4 is explicitly false.
            titleText.isAllCaps = typedArray.getBoolean(4, true)
            // Index 1 is read as a color resource id, falls back to white, and is then resolved
            // through ContextCompat.
            titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    typedArray.getResourceId(
                        1,
                        R.color.white
                    )
                )
            )
            // getDimension returns pixels, which are applied with COMPLEX_UNIT_PX so no second
            // scaling happens; when the attribute is missing, text_size_middle is used.
            val textSize =
                typedArray.getDimension(0,
                    context.resources.getDimension(R.dimen.text_size_middle));
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            typedArray.recycle()
        }
    }

    fun postHide() {
        post({ hide(this) })
    }

    fun postShow() {
        post({ show(this) })
    }

    private fun hide(view: IconButton) {
        view.visibility = GONE
    }

    private fun show(view: IconButton) {
        view.visibility = VISIBLE
    }

    private fun setTextResource(view: IconButton, textResId: Int) {
        view.titleText.setText(textResId)
    }

    private fun setTextString(view: IconButton, text: String) {
        view.titleText.setText(text)
    }

    fun setAllCaps(allCaps: Boolean) {
        titleText.isAllCaps = allCaps
    }

    /**
     * requestLayout and invalidate follow a new drawable so that a change in its size is measured
     * and redrawn.
     */
    fun setDrawableEnd(drawable: Drawable?) {
        if (drawable != null) {
            endIconImage.visibility = VISIBLE
            endIconImage.setImageDrawable(drawable)
            endIconImage.requestLayout()
            endIconImage.invalidate()
        } else {
            endIconImage.visibility = GONE
        }
    }

    fun setIcon(resourceId: Int) {
        if (resourceId != 0) {
            iconImage.visibility = VISIBLE
            iconImage.setImageResource(resourceId)
        } else {
            iconImage.visibility = GONE
        }
    }

    fun setIconEnd(resourceId: Int) {
        if (resourceId != 0) {
            endIconImage.visibility = VISIBLE
            endIconImage.setImageResource(resourceId)
        } else {
            endIconImage.visibility = GONE
        }
    }

    /**
     * Posted rather than applied directly; two calls in a row apply in call order, so the later
     * text wins.
     */
    fun setText(textResId: Int) {
        post({ setTextResource(this, textResId) })
    }

    fun setTextSize(textSize: Int) {
        titleText.setTextSizeResource(textSize)
    }

    fun setText(text: String) {
        post({ setTextString(this, text) })
    }
}
