/*
 * Shows one group of profile data as an inflated layout with an icon, a title and a vertical
 * content container, and hides itself while the container is empty. The icon and title come from
 * XML attributes and can be changed later through setters.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bratevan.net.R

/**
 * Для отображения групп анкетных данных.
 */
class WrapPropertiesView
@JvmOverloads
constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

	private lateinit var iconImageView: AppCompatImageView
	private lateinit var groupNameTextView: AppCompatTextView
	private lateinit var contentContainer: LinearLayout

	// Inflation must come first, because applyAttributes writes into the lateinit views that
	// initViews assigns.
	init {
		initViews()

		applyAttributes(context, attrs, defStyleAttr)
	}

	private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapPropertiesView, defStyleAttr ?: 0, 0)

		// index 0: icon, index 1: group title
		val icon = typedArray.getDrawable(0)
		icon?.let { iconImageView.setImageDrawable(it) }

		val text = typedArray.getText(1)
		text?.let { groupNameTextView.text = it }

		typedArray.recycle()
	}

	private fun initViews() {
		val view = inflate(context, il.co.dateland.R.layout.view_profile_properties_wrap, this)

		iconImageView = view.findViewById(il.co.dateland.R.id.icon_image_view)
		groupNameTextView = view.findViewById(il.co.dateland.R.id.group_name_text)
		contentContainer = view.findViewById(il.co.dateland.R.id.content_layout)
	}

	// Only switches between VISIBLE and GONE; a view set to INVISIBLE is left unchanged.
	private fun updateVisibility() {
		when {
			contentContainer.childCount > 0 && visibility == View.GONE -> visibility = View.VISIBLE
			contentContainer.childCount == 0 && visibility == View.VISIBLE -> visibility = View.GONE
		}
	}

	// The first child keeps its own layout params, and each later child gets full width and a top
	// margin. A null view adds nothing but still re-checks visibility.
	fun addChildView(view: View?) {
		view?.let {
			if (contentContainer.childCount > 0) {
				// next views
				val params = LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
				)
				params.setMargins(
					0,
					resources.getDimensionPixelSize(il.co.dateland.R.dimen.view_margin_small_m),
					0,
					0
				)

				it.layoutParams = params
			}

			contentContainer.addView(view)
		}

		updateVisibility()
	}

	// Visibility is checked again at the end, so a null or empty list still hides an empty group.
	fun addChildViews(views: List<View>?) {
		views?.let {
			for (view in views) {
				addChildView(view)
			}
		}
		updateVisibility()
	}

	// Does not re-check visibility, so the emptied group stays shown until an add or replace call.
	fun clearContent() {
		contentContainer.removeAllViews()
	}

	fun getContentChildAt(index: Int): View? {
		return contentContainer.getChildAt(index)
	}

	fun replaceContent(view: View?) {
		clearContent()
		addChildView(view)
	}

	fun replaceContents(views: List<View>?) {
		clearContent()
		addChildViews(views)
	}

	fun setIcon(resId: Int) {
		iconImageView.setImageResource(resId)
	}

	fun setTitle(title: String) {
		groupNameTextView.text = title
	}
}
