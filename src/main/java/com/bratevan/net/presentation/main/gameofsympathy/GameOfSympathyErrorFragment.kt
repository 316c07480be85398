/*
 * Builds an error screen entirely in code: a placeholder image, a title saying the service is
 * temporarily unavailable, and a retry button on a gray ConstraintLayout. onCreateView creates the
 * three views and gives each a generated id. It adds them to the root, then uses a ConstraintSet
 * to stack them into a packed vertical chain centred on the screen. The retry action comes in
 * through newInstance, is stored in a field, and is read only when the button is tapped.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import il.co.dateland.R

class GameOfSympathyErrorFragment : FragmentNavigationBase() {

    private lateinit var placeholderImage: AppCompatImageView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var retryButton: AppCompatButton
    /**
     * Null until newInstance sets it; while it is null a tap on the retry button does nothing,
     * because the click lambda uses a safe call.
     */
    private var retryClickListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val resources = context.resources
        val constraintLayout = ConstraintLayout(context)
        val rootConstraintSet = ConstraintSet()

        // init ui
        placeholderImage = AppCompatImageView(context).apply {
            // ConstraintSet addresses views by id, and clone() below rejects children that have
            // none, so each view gets a unique generated id.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size), resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size)).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.view_margin_small), 0, resources.getDimensionPixelSize(R.dimen.view_margin_small), resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle))
            }
            setImageResource(R.drawable.ic_game_of_sympathy_error)
        }
        titleTextView = AppCompatTextView(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle), resources.getDimensionPixelSize(R.dimen.view_margin_small), resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle), resources.getDimensionPixelSize((R.dimen.view_margin_small)))
            }
            gravity = Gravity.CENTER
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            // getDimensionPixelSize has already converted the dimension to pixels, so the size is
            // passed as px; passing it as SP would scale, say, 36 px by the font scale a second
            // time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_big).toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setText(R.string.service_temporarily_unavailable_title)
        }
        retryButton = AppCompatButton(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.rounded_button_height)).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.view_vertical_margin_big_m), resources.getDimensionPixelSize(R.dimen.view_margin_small), resources.getDimensionPixelSize(R.dimen.view_vertical_margin_big_m), resources.getDimensionPixelSize(R.dimen.view_margin_small))
            }
            background = ContextCompat.getDrawable(context, R.drawable.button_rounded_primary)
            text = getString(R.string.retry)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_view_as_button_text_size).toFloat())
            isAllCaps = true
            // the listener is looked up on each click, so it may be set after the view is built
            setOnClickListener { retryClickListener?.onClick(this) }
        }
        // Children, full-size layout params and the background are attached only when a container
        // is given; with a null container the layout is returned without children.
        container?.let {
            constraintLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray))
            constraintLayout.addView(placeholderImage)
            constraintLayout.addView(titleTextView)
            constraintLayout.addView(retryButton)
        }
        // apply constraint set to root view
        rootConstraintSet.apply {
            // Cloning first copies each child's current size and margins into the set, so applyTo
            // keeps them instead of resetting the children to default dimensions.
            clone(constraintLayout)
            connect(placeholderImage.id, ConstraintSet.BOTTOM, titleTextView.id, ConstraintSet.TOP)
            connect(placeholderImage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(placeholderImage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(placeholderImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            setVerticalBias(placeholderImage.id, 0.5f)
            // The image is the head of the chain image, title, button, which the connects below
            // link in both directions; packed style with bias 0.5 keeps the three together and
            // centres the group between parent top and bottom.
            setVerticalChainStyle(placeholderImage.id, ConstraintSet.CHAIN_PACKED)

            connect(titleTextView.id, ConstraintSet.BOTTOM, retryButton.id, ConstraintSet.TOP)
            connect(titleTextView.id, ConstraintSet.TOP, placeholderImage.id, ConstraintSet.BOTTOM)

            connect(retryButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(retryButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Tying the button's bottom to the parent bottom closes the chain, giving the packed
            // group a span to centre within.
            connect(retryButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(retryButton.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM)
            applyTo(constraintLayout)
        }
        return constraintLayout
    }

    companion object {

        /**
         * The listener is set on the new instance before it is attached or its view is created; it
         * is kept only in this field, not in the fragment arguments.
         */
        fun newInstance(retryButtonClickListener: View.OnClickListener) : GameOfSympathyErrorFragment {
            return GameOfSympathyErrorFragment().apply {
                retryClickListener = retryButtonClickListener
            }
        }
    }
}
