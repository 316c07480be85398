/*
 * Replaces the Toolbar's own title with a centered, single-line child text view that is cut off
 * with an ellipsis at the end. Init clears the inherited title, adds the child view and then reads
 * the XML title. Both setTitle variants declared here, and the start and end icon setters, write
 * to that one child view.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import il.co.dateland.R

/**
 * Toolbar with its own centered single-line title view
 */
class CustomToolbarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = com.appsflyer.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyle) {

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in text order,
     * and the addView call in init needs this view to exist already.
     */
    private val titleView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = Toolbar.LayoutParams(WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.toolbar_title_height))
        (layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.view_margin_micro_m)
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat())
    }

    init {
        // Elevation exists only from Lollipop on, so older devices keep a flat toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = resources.getDimensionPixelSize(R.dimen.default_elevation_1).toFloat()
        }
        // Clears Toolbar's built-in title so it does not draw next to titleView.
        super.setTitle("")
        addView(titleView)
        readTitleAttributes(attrs, defStyle)
    }

    private fun readTitleAttributes(attrs: AttributeSet?, defStyle: Int) {
        @Suppress("ConstantConditionIf")
        if(attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbarView, defStyle, 0)
            val title = styledAttributes.getString(R.styleable.CustomToolbarView_title)
            // Applied only when the attribute is present, and it runs after addView, so the text
            // goes into the child view already in the layout.
            title?.let { setTitle(it) }
            styledAttributes.recycle()
        }
    }

    override fun setTitle(@StringRes id: Int) {
        titleView.setText(id)
    }

    /**
     * This is an overload, not an override, so callers that pass a CharSequence-typed value reach
     * Toolbar.setTitle(CharSequence) instead of this method.
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Sets all four relative drawables in one call, so setting a start icon removes any end icon,
     * and the reverse.
     */
    fun setStartDrawable(@DrawableRes drawable: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    fun setEndDrawable(@DrawableRes drawable: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
    }
}
