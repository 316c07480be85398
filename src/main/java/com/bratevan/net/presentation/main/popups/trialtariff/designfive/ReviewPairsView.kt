/*
 * Shows two ReviewItemView columns inflated from a layout and fills them from a pair of optional
 * entries. Each non-null side fills its column and makes it visible, and each null side hides its
 * column.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import il.co.dateland.R.id as Ids
import il.co.dateland.R

/**
 * This component holds the data of 2 ReviewItemView objects on screen, depicting up to 2 review
 * pairs (avatar image and name) and 2 review content (a star rating and a review text message).
 */
class ReviewPairsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        // A view built in code without attrs gives itself match-parent layout params.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        LayoutInflater.from(context).inflate(R.layout.view_popup_design_five_review_pairs, this, true)
    }

    class ReviewPairData(
        val rating: Float,
        val reviewText: String,
        val name: String,
        val avatarUrl: String?
    )

    /**
     * The switcher reuses these views, so each side resets visibility. A non-null side sets
     * VISIBLE after filling, undoing an earlier hide. A null side uses INVISIBLE rather than GONE,
     * so the empty column keeps its space in the layout.
     */
    fun setData(reviewData: Pair<ReviewPairData?, ReviewPairData?>) {
        reviewData.first?.let {
            val firstColumnView = findViewById<ReviewItemView>(Ids.firstReview)
            firstColumnView.setRating(it.rating)
            firstColumnView.setReviewText(it.reviewText)
            firstColumnView.setAvatarImage(it.avatarUrl)
            firstColumnView.setName(it.name)

            firstColumnView.visibility = View.VISIBLE
        } ?: findViewById<ReviewItemView>(Ids.firstReview).let {
            it.visibility = View.INVISIBLE
        }

        reviewData.second?.let {
            val secondColumnView = findViewById<ReviewItemView>(Ids.secondReview)

            secondColumnView.setRating(it.rating)
            secondColumnView.setReviewText(it.reviewText)
            secondColumnView.setAvatarImage(it.avatarUrl)
            secondColumnView.setName(it.name)
            secondColumnView.visibility = View.VISIBLE
        } ?: findViewById<ReviewItemView>(Ids.secondReview).let {
            it.visibility = View.INVISIBLE
        }
    }
}
