/*
 * A vertical profile section that stacks four views in a fixed order: a button that opens the
 * polls screen, a list of voted polls, a "show more" text and a dot progress indicator. Clicks on
 * the button and on the show-more text are passed to the onActions listener that the host sets.
 * setItems adds rows incrementally. It uses the list container's child count as the number of
 * items already shown, so callers pass the whole growing list each time, not only the new items.
 * The host controls the progress and show-more visibility through the two setters.
 */
package com.bratevan.net.presentation.main.profile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.github.silvestrpredko.dotprogressbar.DotProgressBarBuilder
import com.bratevan.net.presentation.common.views.IconButton
import il.co.dateland.R

class PropertyVotedPollsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object {
        private val TAG = PropertyVotedPollsView::class.java.simpleName
    }

    /**
     * The button is built with a ContextThemeWrapper so that RoundedButtonStyle_Primary applies to
     * it. Its width wraps its content and its height is fixed by a dimension resource.
     */
    private val gotoPollsButton: IconButton = IconButton(ContextThemeWrapper(context, R.style.RoundedButtonStyle_Primary))
        .also {
            it.id = View.generateViewId()
            it.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                it.resources.getDimensionPixelSize(R.dimen.view_height_middle_t)
            )
            it.setIcon(R.mipmap.ic_polls_button_icon_20dp)
            it.setText(R.string.profile_property_polls_buttons_goto_polls_screen)
            it.isAllCaps = false

            val padding = it.resources.getDimensionPixelSize(R.dimen.view_margin_small)
            it.setPadding(padding, 0, padding, 0)

            // onActions is read at click time, so a listener assigned after construction still
            // receives clicks; while it is null, clicks do nothing.
            it.setOnClickListener { onActions?.onGotoPolls() }
        }

    private val pollsContainer: LinearLayout = LinearLayout(context).apply {

        val viewMargin = this.resources.getDimensionPixelSize(R.dimen.view_margin_small)
        this.id = View.generateViewId()
        this.orientation = VERTICAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, viewMargin, 0, 0)
        this.layoutParams = params
        // The list starts GONE so an empty section takes no space and adds no top margin. setItems
        // shows it on the first non-empty list, and nothing in this class hides it again.
        this.visibility = View.GONE
    }

    private val showMoreText: AppCompatTextView = AppCompatTextView(context).also {

        val viewMargin = it.resources.getDimensionPixelSize(R.dimen.view_margin_small)
        it.id = View.generateViewId()

        val linearParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_height)
        )
        linearParams.setMargins(0, viewMargin, 0, 0)

        it.layoutParams = linearParams
        it.setText(R.string.profile_property_polls_buttons_show_more)
        it.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.button_colorPrimary))
        it.setOnClickListener { onActions?.onShowMore() }
    }

    /**
     * Three animated dots that blend from colorPrimaryDark to colorPrimary. They are centred
     * horizontally with a fixed width and height.
     */
    private val progressBar: DotProgressBar = DotProgressBarBuilder(context).apply {
        setDotAmount(3)
        setStartColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark))
        setEndColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary))
    }.build().also {
        val viewMargin = it.resources.getDimensionPixelSize(R.dimen.view_margin_small)
        val linearParams = LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_width),
            context.resources.getDimensionPixelSize(R.dimen.property_voted_polls_view_dot_height)
        )
        linearParams.setMargins(0, viewMargin, 0, 0)
        linearParams.gravity = Gravity.CENTER_HORIZONTAL
        it.layoutParams = linearParams
    }

    var onActions: OnActions? = null

    /**
     * Property initializers run before this block, so all four child views exist by now. The
     * addView order sets the top-to-bottom order: button, poll list, show-more, progress.
     */
    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.orientation = VERTICAL
        addView(gotoPollsButton)
        addView(pollsContainer)
        addView(showMoreText)
        addView(progressBar)
    }

    fun setProgressVisibility(visibility: Int) {
        progressBar.visibility = visibility
    }

    fun setMoreButtonVisibility(visibility: Int) {
        showMoreText.visibility = visibility
    }

    fun setItems(items: List<Item>) {

        // An empty list never hides the container; it only changes from GONE to VISIBLE.
        if (!items.isEmpty() && pollsContainer.visibility == GONE) {
            pollsContainer.visibility = VISIBLE
        }

        // Only items beyond the ones already shown are appended
        var i = pollsContainer.childCount
        val goal = items.size

        // Example: the container holds 3 rows and items has 5, so i=3 and goal=5, and rows are
        // created for items[3] and items[4]. If items has 3 or fewer entries, the method returns.
        // Extra rows are not removed and existing rows are not rebound.
        if (i >= goal) {
            return
        }

        // A do-while is fine here because the guard above ensures that i < goal on entry.
        do {
            val pollItem = PollItemView(context).also {
                it.bind(items[i])
                pollsContainer.addView(it)
            }
            i += 1

        } while (i < goal)
    }

    /**
     * One poll row: the question in gray text, with the answer below it in a padded chip with a
     * rounded border.
     */
    class PollItemView(context: Context) : LinearLayout(context) {

        private val questionView: AppCompatTextView = AppCompatTextView(context).also {
            it.id = View.generateViewId()

            val linearParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.layoutParams = linearParams

            it.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_color_gray))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_middle).toFloat())
        }

        private val answerView: AppCompatTextView = AppCompatTextView(context).also {
            val margin = it.resources.getDimensionPixelSize(R.dimen.view_margin_small)
            val sidePadding = it.resources.getDimensionPixelSize(R.dimen.view_margin_small_m)
            val verticalPadding = it.resources.getDimensionPixelSize(R.dimen.view_margin_small)
            it.id = View.generateViewId()

            val linearParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            linearParams.setMargins(0, margin, 0, 0)
            it.layoutParams = linearParams

            // Turning off font padding keeps the chip's vertical padding as the only space above
            // and below the answer text.
            it.includeFontPadding = false

            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat())
            it.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
            it.setBackgroundResource(R.drawable.rounded_border_chip_text_view)
        }

        init {
            val linearParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val margins = resources.getDimensionPixelSize(R.dimen.view_margin_small)
            linearParams.setMargins(0, margins, 0, margins)
            this.layoutParams = linearParams
            this.orientation = VERTICAL

            this.addView(questionView)
            this.addView(answerView)
        }

        fun bind(poll: Item) {
            questionView.text = poll.questionTitle
            answerView.setText(poll.answerTitle)
            answerView.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    answerView.context, if (poll.isMatch) R.color.profile_chip_on_text_color else R.color.profile_chip_off_text_color
                )
            )
            // The chip's activated state follows isMatch together with its text colour, so the
            // background drawable can react to the match state.
            answerView.isActivated = poll.isMatch
        }
    }

    /**
     * One voted poll as the row shows it. isMatch chooses the chip's colour and activated state.
     */
    data class Item(val questionTitle: String, val answerTitle: String, val isMatch: Boolean)

    interface OnActions {
        fun onGotoPolls()
        fun onShowMore()
    }
}
