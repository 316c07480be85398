/*
 * Builds a game-over screen entirely in code, with no layout resource: a gray, full-size
 * ConstraintLayout holding a placeholder image, a title and a message, stacked vertically and
 * centered. newInstance puts the message and a gender flag into the arguments bundle, and the
 * getters read them back on every access, so the values outlive re-creation of the fragment.
 * onCreateView first creates the three views, each with a generated id, then adds them to the
 * layout. Only after that does it clone the layout into a ConstraintSet, chain the views top to
 * bottom and apply the set.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import il.co.dateland.R

/**
 * Expects to be created through newInstance, because both argument getters call requireArguments,
 * which throws when no bundle was set.
 */
class GameOfSympathyOverFragment : FragmentNavigationBase() {

    /**
     * Read from the bundle on each access rather than cached, and empty when the key is missing.
     */
    private val message: String
        get() = requireArguments().getString(ARG_MESSAGE, "")
    /**
     * Defaults to true when the key is absent, which is why the male image is the fallback.
     */
    private val male: Boolean
        get() = requireArguments().getBoolean(ARG_MALE, true)

    /**
     * Assigned in onCreateView before any constraint is wired, and read there for the view ids;
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var placeholderImage: AppCompatImageView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var messageTextView: AppCompatTextView

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_MALE = "male"

        /**
         * @param message text shown under the title
         * @param isMale selects the male placeholder image
         */
        fun newInstance(message: String, isMale: Boolean): GameOfSympathyOverFragment {
            val fragment = GameOfSympathyOverFragment()
            // The keys must match the ones the getters read, or the getters silently fall back to
            // their defaults.
            fragment.arguments = bundleOf(ARG_MESSAGE to message, ARG_MALE to isMale)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val backgroundLayout = ConstraintLayout(requireContext())

        val constraintSet = ConstraintSet()

        placeholderImage = createPlaceholderImage()
        titleTextView = createTitleView()
        messageTextView = createMessageView()

        // Layout params, the background and the three children are set only when a parent
        // container is passed in.
        container?.let { rootContainer ->
            backgroundLayout.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

            backgroundLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray
                )
            )

            backgroundLayout.addView(placeholderImage)
            backgroundLayout.addView(titleTextView)
            backgroundLayout.addView(messageTextView)

        }

        // Must run after the addView calls, because clone records the current children, and
        // ConstraintSet requires every child to have an id, hence generateViewId in each factory.
        constraintSet.clone(backgroundLayout)
        // Together with the next links, this forms a vertical chain: the parent top leads to the
        // image, then the title, then the message, then the parent bottom.
        constraintSet.connect(placeholderImage.id, ConstraintSet.BOTTOM, titleTextView.id, ConstraintSet.TOP)
        constraintSet.connect(placeholderImage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(placeholderImage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(placeholderImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID,ConstraintSet.END)
        // Style and bias are set on the image because, as the head of the chain, it is the view
        // ConstraintLayout reads these settings from.
        constraintSet.setVerticalBias(placeholderImage.id, 0.5f)
        constraintSet.setVerticalChainStyle(placeholderImage.id, 2)

        constraintSet.connect(titleTextView.id, ConstraintSet.BOTTOM, messageTextView.id, ConstraintSet.TOP)
        constraintSet.connect(titleTextView.id, ConstraintSet.TOP, placeholderImage.id, ConstraintSet.BOTTOM)

        constraintSet.connect(messageTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(messageTextView.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM)

        // Writes the collected constraints back into each child's layout params; without it, the
        // views would keep no vertical constraints.
        constraintSet.applyTo(backgroundLayout)

        return backgroundLayout
    }

    /**
     * MATCH_PARENT width plus Gravity.CENTER centers the text horizontally inside the side
     * margins.
     */
    private fun createTitleView() = AppCompatTextView(requireContext()).apply {
        id = View.generateViewId()
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small)
                )
            }
        gravity = Gravity.CENTER
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        // The dimension is already converted to pixels, so the PX unit keeps it from being scaled
        // a second time, as SP would.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_big).toFloat())
        setTextColor(
            ContextCompat.getColor(requireContext(),R.color.white)
        )
        setText(R.string.game_of_sympathy_fragment_no_members_title_first)
    }

    /**
     * Styled like the title but with a smaller text size; its text comes from the arguments, so a
     * missing message leaves it empty.
     */
    private fun createMessageView() = AppCompatTextView(requireContext()).apply {
        id = View.generateViewId()
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small)
                )
            }
        gravity = Gravity.CENTER
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat())
        setTextColor(
            ContextCompat.getColor(requireContext(),R.color.white)
        )
        text = message
    }

    /**
     * A square whose side is the placeholder dimension; its bottom margin keeps the gap to the
     * title inside the chain.
     */
    private fun createPlaceholderImage() = AppCompatImageView(requireContext()).apply {
        id = View.generateViewId()
        layoutParams =
            ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size),
                resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size)
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    0,
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle)
                )
            }
        // The male drawable is used unless newInstance passed false, because the argument defaults
        // to true.
        setImageResource(
            if(male) {
                R.drawable.placeholder_user_male
            } else {
                R.drawable.placeholder_user_female
            }
        )
    }

}
