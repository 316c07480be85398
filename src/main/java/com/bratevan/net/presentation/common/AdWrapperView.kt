/*
 * Hosts one ad view in a vertical strip that stays hidden until insertAdView adds a child, and is
 * hidden again by removeAdView. A layout listener on the ad frame reveals the footer and adds
 * bottom padding once the first child has a height. The close button forwards taps to
 * onClickCloseButton, which callers set.
 */
package com.bratevan.net.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bratevan.net.R

class AdWrapperView : LinearLayout {
	@BindView(R.id.ad_bottom_frame) lateinit var frameLayout: FrameLayout

	@BindView(R.id.footer_layout) lateinit var footerLayout: FrameLayout

	@BindView(R.id.close_button) lateinit var closeButton: AppCompatImageButton

	var onClickCloseButton: OnClickCloseButton? = null

	@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

	init {
		// Inflating into this view with attachToRoot true has to come before ButterKnife.bind,
		// which finds the bound ids among the inflated children.
		LayoutInflater.from(context).inflate(R.layout.view_ad_wrapper, this, true)
		val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

		// Stays GONE until insertAdView is called, so an empty wrapper takes no space.
		visibility = View.GONE
		layoutParams = params
		orientation = VERTICAL
		setBackgroundColor(ContextCompat.getColor(context, R.color.ads_background_color))
		ButterKnife.bind(this)

		// Show the footer once the inserted ad view has been laid out with a height
		frameLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
			override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
				Log.e(LOG_TAG, "onLayout childCount " + frameLayout.childCount)
				if (frameLayout.childCount > 0) {
					val view: View = frameLayout.getChildAt(0)
					// Height is 0 before the ad has been measured. The visibility check makes the
					// footer and padding apply only once, and nothing in this class hides the
					// footer again, so it stays visible after removeAdView and a later insert.
					if (view.height > 0 && footerLayout.visibility != View.VISIBLE) {
						footerLayout.visibility = View.VISIBLE
						setPaddingRelative(0, 0, 0, resources.getDimensionPixelSize(R.dimen.ad_wrapper_view_padding_bottom))
					}
					Log.e(LOG_TAG, "onLayout view " + view.height)
				}
			}
		})
	}

	@OnClick(R.id.close_button) fun closeButtonAction() {
		// Taps are ignored while no listener is set.
		if (onClickCloseButton != null) onClickCloseButton?.onClick()
	}

	fun insertAdView(view: View) {
		frameLayout.addView(view)
		visibility = View.VISIBLE
	}

	fun removeAdView() {
		// All children are removed, not only the first, so the frame is empty before the next
		// insertAdView.
		frameLayout.removeAllViews()
		visibility = View.GONE
	}

	fun showCloseButton(show: Boolean) {
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
		// it is hidden.
		closeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
	}

	interface OnClickCloseButton {
		fun onClick()
	}

	companion object {
		private val LOG_TAG = AdWrapperView::class.java.simpleName
	}
}
