/*
 * Builds a vertical profile section in code: a button leading to polls, a list of answered poll
 * rows, a "show more" text link and a three-dot progress indicator, stacked in that order. Both
 * clickable views forward to the single OnActions listener that the host sets; with no listener,
 * clicks do nothing. The host feeds rows through setItems, which only appends rows for list
 * positions beyond those already shown, so it suits a list that grows, such as paged results. The
 * host alone controls when the show-more link and the progress indicator are visible, through
 * their setters.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.github.silvestrpredko.dotprogressbar.DotProgressBarBuilder
import com.bratevan.net.presentation.common.views.IconButton
import il.co.dateland.R

class PropertyVotedPollsView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	companion object {
		private val TAG = PropertyVotedPollsView::class.java.simpleName
	}

	/**
	 * Both click handlers call through this with a safe call, so while it is null a click is
	 * silently dropped.
	 */
	var onActions: OnActions? = null

	private val itemsContainer: LinearLayout
	private val goToPollsButton: IconButton
	private val showMoreView: AppCompatTextView
	private val progressBar: DotProgressBar

	/**
	 * Every child is created and laid out here, and the addView calls at the end fix their
	 * top-to-bottom order.
	 */
	init {
		layoutParams = LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		orientation = LinearLayout.VERTICAL

		// The themed wrapper gives the code-built button the rounded primary button style, which
		// it would otherwise not get without inflation from XML.
		val wrapper = ContextThemeWrapper(context, R.style.RoundedButtonStyle_Primary)
		goToPollsButton = IconButton(wrapper)
		val buttonPadding = goToPollsButton.resources.getDimensionPixelSize(R.dimen.view_margin_small)
		goToPollsButton.id = generateViewId()
		goToPollsButton.layoutParams = LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			goToPollsButton.resources.getDimensionPixelSize(R.dimen.view_height_middle_t))
		goToPollsButton.setIcon(R.mipmap.ic_polls_button_icon_20dp)
		goToPollsButton.setText(R.string.profile_property_polls_buttons_goto_polls_screen)
		goToPollsButton.setAllCaps(false)
		goToPollsButton.setPadding(buttonPadding, 0, buttonPadding, 0)
		goToPollsButton.setOnClickListener { onGoToPollsClicked(it) }

		itemsContainer = LinearLayout(context)
		val margin = itemsContainer.resources.getDimensionPixelSize(R.dimen.view_margin_small)
		itemsContainer.id = generateViewId()
		itemsContainer.orientation = LinearLayout.VERTICAL
		val params = LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		params.setMargins(0, margin, 0, 0)
		itemsContainer.layoutParams = params
		// Starts gone, so an empty section takes no space, margin included; setItems reveals it
		// with the first non-empty list.
		itemsContainer.visibility = View.GONE

		showMoreView = AppCompatTextView(context)
		val textPadding = showMoreView.resources.getDimensionPixelSize(R.dimen.view_margin_small)
		showMoreView.id = generateViewId()
		// The link's height reuses the progress dots' height dimension, so the link and the
		// indicator take the same vertical space.
		val showMoreLayout = LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_height)
		)
		showMoreLayout.setMargins(0, textPadding, 0, 0)
		showMoreView.layoutParams = showMoreLayout
		showMoreView.setText(R.string.profile_property_polls_buttons_show_more)
		showMoreView.setTextColor(ContextCompat.getColor(context, R.color.button_colorPrimary))
		showMoreView.setOnClickListener { onShowMoreClicked(it) }

		val builder = DotProgressBarBuilder(context)
		builder.setDotAmount(3)
		builder.setEndColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
		builder.setStartColor(ContextCompat.getColor(context, R.color.colorPrimary))
		progressBar = builder.build()
		val marginTop = progressBar.resources.getDimensionPixelSize(R.dimen.view_margin_small)
		val progressTopParams = LayoutParams(
			context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_width),
			context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_height)
		)
		progressTopParams.setMargins(0, marginTop, 0, 0)
		progressTopParams.gravity = Gravity.CENTER_HORIZONTAL
		progressBar.layoutParams = progressTopParams

		addView(goToPollsButton)
		addView(itemsContainer)
		addView(showMoreView)
		addView(progressBar)
	}

	private fun onGoToPollsClicked(view: View?) {
		onActions?.onGoToPolls()
	}

	private fun onShowMoreClicked(view: View?) {
		onActions?.onShowMore()
	}

	/**
	 * Appends one ItemView per position from the current child count to the end of the list; rows
	 * already shown are not rebound. Example: with 2 rows shown and a 5-item list, positions 2, 3
	 * and 4 are added, while a list of 2 or fewer items adds and removes nothing.
	 */
	fun setItems(items: List<Item>) {
		// The container is only ever switched to visible here and never back to gone, so a later
		// empty list leaves earlier rows on screen.
		if (items.isNotEmpty() && itemsContainer.visibility == View.GONE) {
			itemsContainer.visibility = View.VISIBLE
		}

		for (idx in itemsContainer.childCount until items.size) {
			val view = ItemView(context)
			view.bind(items[idx])
			itemsContainer.addView(view)
		}
	}

	fun setMoreButtonVisibility(visibility: Int) {
		showMoreView.visibility = visibility
	}

	fun setProgressVisibility(visibility: Int) {
		progressBar.visibility = visibility
	}

	interface OnActions {
		fun onGoToPolls()

		fun onShowMore()
	}

	/**
	 * One answered poll row: the question text, the chosen answer shown as a chip, and whether
	 * that answer counts as a match.
	 */
	data class Item(val questionTitle: String, val answerTitle: String, val isMatch: Boolean)

	/**
	 * A row with the question above a rounded chip; it sets its own layout params, which the
	 * parent keeps when adding it.
	 */
	class ItemView(context: Context) : LinearLayout(context) {

		private val questionView: AppCompatTextView
		private val chipView: AppCompatTextView

		init {
			val mainLayout = LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			)
			val mainVertMargin = resources.getDimensionPixelSize(R.dimen.view_margin_small)
			mainLayout.setMargins(0, mainVertMargin, 0, mainVertMargin)
			layoutParams = mainLayout
			orientation = LinearLayout.VERTICAL

			questionView = AppCompatTextView(context)
			questionView.id = generateViewId()
			questionView.layoutParams =
				LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
			questionView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
			questionView.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				questionView.resources.getDimensionPixelSize(R.dimen.text_size_middle).toFloat()
			)

			chipView = AppCompatTextView(context)
			val chipMarginV = chipView.resources.getDimensionPixelSize(R.dimen.view_margin_small)
			val chipPaddingV = chipView.resources.getDimensionPixelSize(R.dimen.view_margin_small)
			val chipPaddingH = chipView.resources.getDimensionPixelSize(R.dimen.view_margin_small_m)
			chipView.id = generateViewId()
			val chipLayout =
				LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
			chipLayout.setMargins(0, chipMarginV, 0, 0)
			chipView.layoutParams = chipLayout
			// Font padding is turned off so the chip's height comes from the explicit padding
			// below rather than from font metrics.
			chipView.includeFontPadding = false
			chipView.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				chipView.resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat()
			)
			chipView.setPadding(chipPaddingH, chipPaddingV, chipPaddingH, chipPaddingV)
			chipView.setBackgroundResource(R.drawable.rounded_border_chip_text_view)

			addView(questionView)
			addView(chipView)
		}

		fun bind(item: Item) {
			questionView.text = item.questionTitle
			chipView.text = item.answerTitle
			chipView.setTextColor(
				ContextCompat.getColor(chipView.context, if (item.isMatch) R.color.profile_chip_on_text_color else R.color.profile_chip_off_text_color)
			)
			// Copies the match flag into the activated state, which a state-aware background can
			// follow alongside the on or off text colour set above.
			chipView.isActivated = item.isMatch
		}
	}
}
