/*
 * A RelativeLayout that inflates a row with an icon, a group title and a container for content
 * views supplied by the caller. The icon and title come from XML attributes at construction and
 * can be replaced later with the setters. Each add call re-checks whether the container has
 * children and switches the whole view between VISIBLE and GONE. clearContent does not do this
 * check itself. The set methods clear the container and then add, so setContentView(null) leaves
 * the view empty and GONE.
 */
package com.bratevan.net.presentation.main.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import il.co.dateland.R

/**
 * Property by destinations displays:
 * icon image view, title text and content views
 */
class WrapPropertiesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit fields are assigned in inflateViews during init, so every public method depends on
     * init having finished.
     */
    private lateinit var iconImageView: AppCompatImageView

    private lateinit var groupNameTextView: AppCompatTextView

    private lateinit var contentContainer: LinearLayout

    fun addContentView(view: View?) {

        // A null view adds nothing, but the visibility check below still runs.
        view?.let {

            // The first child keeps its own layout params. Each later child has its params
            // replaced with full width, wrapped height and a top margin, which discards any params
            // the caller set.
            if (contentContainer.childCount > 0) {
                val linearParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                val viewMargin = resources.getDimensionPixelSize(R.dimen.view_margin_small_m)
                linearParams.setMargins(0, viewMargin, 0, 0)

                view.layoutParams = linearParams
            }

            contentContainer.addView(it)
        }

        updateVisibility()
    }

    fun addContentViews(views: List<View>?) {
        views?.forEach {
            addContentView(it)

        }
        // The visibility check runs again here, so a null or empty list still hides the view when
        // the container is empty.
        updateVisibility()
    }

    fun clearContent() {
        contentContainer.removeAllViews()
    }

    fun getContentViewAt(i: Int): View? {
        return contentContainer.getChildAt(i)
    }

    fun setContentView(view: View?) {
        clearContent()
        addContentView(view)
    }

    fun setContentViews(views: List<View>?) {
        clearContent()
        addContentViews(views)
    }

    fun setIcon(iconResId: Int) {
        iconImageView.setImageResource(iconResId)
    }

    fun setTitle(title: String) {
        groupNameTextView.text = title
    }

    /**
     * Inflation must come first, because applyAttributes writes into the lateinit views; reversing
     * the order would access them before they are assigned.
     */
    init {
        inflateViews()
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int?
    ) {
        // The attributes are read by position, 0 and 1, within the WrapPropertiesView styleable,
        // so these indices must match the attribute order there.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapPropertiesView, defStyleAttr
            ?: 0, 0)

        val iconDrawable = typedArray.getDrawable(0)

        iconDrawable?.let {
            iconImageView.setImageDrawable(it)
        }

        val groupName = typedArray.getText(1)

        groupName?.let {
            groupNameTextView.text = it
        }

        // The TypedArray is recycled only after both values have been read, because it cannot be
        // used once recycled.
        typedArray.recycle()
    }

    private fun inflateViews() {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below search inside this view.
        val rootView: View = View.inflate(context, R.layout.view_profile_properties_wrap, this@WrapPropertiesView)

        iconImageView = rootView.findViewById(R.id.icon_image_view)
        groupNameTextView = rootView.findViewById(R.id.group_name_text)
        contentContainer = rootView.findViewById(R.id.content_layout)
    }

    /**
     * Only VISIBLE and GONE are toggled, and INVISIBLE is left alone. For example, a GONE view
     * that gains a child becomes VISIBLE, and a VISIBLE view with no children becomes GONE.
     */
    private fun updateVisibility() {
        if (contentContainer.childCount > 0) {
            if (visibility == View.GONE)
                visibility = View.VISIBLE

        } else if (contentContainer.childCount == 0) {
            if (visibility == View.VISIBLE)
                visibility = View.GONE
        }
    }
}
