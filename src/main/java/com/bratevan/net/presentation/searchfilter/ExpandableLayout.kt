/*
 * A vertical LinearLayout that inflates a header-plus-content layout once and shows one search
 * filter group as a collapsible section. setGroup stores the group in the data binding, clears the
 * content container, wires a header click that flips the group's expanded flag and runs expand or
 * collapse, then inflates one row per group item into the content container. expand and collapse
 * animate the content's height over a duration scaled to its height in dp, and each also turns the
 * arrow image by 180 degrees, keeping arrowAngle in step.
 */
package com.bratevan.net.presentation.searchfilter

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bratevan.net.R
import com.bratevan.net.databinding.SearchFilterListDetailsItemViewBinding
import com.bratevan.net.databinding.ViewExpandableLayoutBinding
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.models.ui.searchfilter.SearchFilterItemUi

class ExpandableLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var viewExpandableLayoutBinding: ViewExpandableLayoutBinding

    /**
     * Guards startInflate so orientation, layout params and the binding are set up only on the
     * first call.
     */
    private var alreadyInflated = false

    /**
     * Rotation of the arrow image in degrees after the last arrowAnimation call; the modulo keeps
     * it at 0 or 180.
     */
    private var arrowAngle = 0f

    init {
        startInflate()
    }

    /**
     * Inflates the ViewExpandableLayoutBinding layout attached to this view; the binding is
     * lateinit, so it must exist before setGroup reads it.
     */
    private fun startInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true
            val params = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            orientation = VERTICAL
            layoutParams = params
            val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            viewExpandableLayoutBinding = ViewExpandableLayoutBinding.inflate(
                    systemService, this, true
            )
        }
        super.onFinishInflate()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.groupTitle).text = title
    }

    fun setGroup(searchFilterGroupItemUi: SearchFilterGroupItemUi) {
        with(viewExpandableLayoutBinding) {
            group = searchFilterGroupItemUi
            // notifyChange tells the binding's observers that all of its properties changed.
            this.notifyChange()
        }
        // Clearing the rows from a previous call keeps a second setGroup on the same layout from
        // duplicating items.
        with(findViewById<LinearLayoutCompat>(R.id.contentLayout)) {
            removeAllViews()
        }

        with(findViewById<ConstraintLayout>(R.id.headerLayout)) {

            // The click flips the group's own expanded flag, so the model decides which way the
            // next click goes: expanded true means this click sets it false and collapses
            // contentLayout.
            setOnClickListener {
                if (searchFilterGroupItemUi.expanded) {
                    searchFilterGroupItemUi.expanded = false
                    collapse(this@ExpandableLayout.findViewById<LinearLayoutCompat>(R.id.contentLayout))
                } else {
                    searchFilterGroupItemUi.expanded = true
                    expand(this@ExpandableLayout.findViewById<LinearLayoutCompat>(R.id.contentLayout))
                }
            }
        }
        // Rows are appended in the order of group.items.
        for(searchFilterItemMetaUi in searchFilterGroupItemUi.items) {
            addItem(searchFilterItemMetaUi)
        }
    }

    private fun addItem(searchFilterItemUi: SearchFilterItemUi) {
        getNewItemViewHolder(findViewById<LinearLayoutCompat>(R.id.contentLayout)).apply {
            bind(searchFilterItemUi)
        }
    }

    /**
     * Inflating with attachToParent true appends the new row to parent as a side effect; the
     * holder only keeps the binding.
     */
    private fun getNewItemViewHolder(parent: ViewGroup): ItemViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SearchFilterListDetailsItemViewBinding.inflate(layoutInflater, parent, true)
        return ItemViewHolder(binding)
    }

    /**
     * A plain holder, not a RecyclerView one, wrapping the binding of one inflated row.
     */
    class ItemViewHolder(val binding: SearchFilterListDetailsItemViewBinding) {

        /**
         * Binds a search filter item view and its switch toggling.
         */
        fun bind(item: SearchFilterItemUi) {
            binding.filterItem = item

            with(binding) {
                // Clicks on non-switch items do nothing; for a switch item the model is toggled
                // first and then switchCompat is set from item.checked, so the view follows the
                // model.
                clickListener = View.OnClickListener {
                    if (item.isSwitch()) {
                        item.toggleSwitcher()
                        switchCompat.isChecked = item.checked
                    }
                }
            }
        }
    }

    /**
     * Measures v at the parent's exact width with unlimited height to learn its full content
     * height, then grows it from 1px up to that height.
     */
    private fun expand(v: View) {
        val matchParentMeasureSpec = MeasureSpec.makeMeasureSpec((v.parent as View).width, MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        // Grows the view from its minimal height up to its measured height
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height becomes WRAP_CONTENT, so later content changes can
                // still resize the view.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Duration in ms equals the height in dp: 600px at density 2.0 gives 300 ms, so taller
        // content animates longer.
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v?.startAnimation(animation)
        arrowAnimation()
    }

    private fun collapse(v: View) {
        // Shrinking starts from the height measured in the last layout pass.
        val initialHeight = v.measuredHeight
        // Shrinks the view down to nothing and hides it at the end
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame only hides v with GONE and leaves layoutParams.height near zero;
                // expand sets the height again before making it visible.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // Example: initialHeight 400 at interpolatedTime 0.25 gives 400 - 100 = 300px.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v?.startAnimation(animation)
        arrowAnimation()
    }

    private fun arrowAnimation() {
        // Rotates the arrow from the stored angle by a further 180 degrees over 250 ms; the first
        // call goes 0 to 180, the second goes 180 to 360 and stores 0, which shows the same as
        // 360.
        val objectAnimator = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.arrowImage), "rotation", arrowAngle, arrowAngle + 180f)
        objectAnimator.duration = 250
        objectAnimator.start()
        arrowAngle = (arrowAngle + 180f) % 360f
    }
}
