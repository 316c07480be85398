/*
 * Shows one review card with an avatar, a name, a rating bar and the review text, inflated from a
 * layout. The avatar and rating constraints are then adjusted from a styleable integer read in
 * init. Each setter finds its child by id and fills it. setReviewText also fits the text to the
 * height the layout gives it and ellipsizes the overflow.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.facebook.drawee.view.SimpleDraweeView
import il.co.dateland.R.id as Ids
import il.co.dateland.R.styleable as Styleable
import com.bratevan.net.presentation.common.setHtmlText
import il.co.dateland.R

/**
 * This component holds a review information, namely a review message left by a customer,
 * a Name, an avatar image, and a rating.
 */
class ReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // A view built in code without attrs gives itself match-parent width and wrap-content
        // height and uses position 0, which falls into the else branch.
        val avatarPosition = if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            0
        } else {
            val attributes = context.obtainStyledAttributes(
                attrs, Styleable.ReviewItemView,
                defStyle, 0
            )

            // Reads the attribute at index 0 of the ReviewItemView styleable, with 0 as the
            // default.
            val position = attributes.getInt(0, 0)

            // The typed array must be recycled once read; the value is kept in position first.
            attributes.recycle()
            position
        }
        // Inflation must come before clone, so the cloned set holds the constraints of the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_review_item, this, true)

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // 1 pins the avatar to a guideline, 2 pins the rating bar to a guideline, anything else pins both to the parent
        when (avatarPosition) {
            1 -> constraintSet.connect(
                findViewById<SimpleDraweeView>(Ids.avatarImage).id,
                ConstraintSet.BOTTOM,
                findViewById<Guideline>(Ids.avatarGuideline).id,
                ConstraintSet.TOP
            )
            2 -> constraintSet.connect(
                findViewById<AppCompatRatingBar>(Ids.ratingBar).id,
                ConstraintSet.TOP,
                findViewById<Guideline>(Ids.ratingGuideline).id,
                ConstraintSet.BOTTOM
            )
            else -> {
                constraintSet.connect(
                    findViewById<SimpleDraweeView>(Ids.avatarImage).id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    findViewById<AppCompatRatingBar>(Ids.ratingBar).id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }
        }
        // applyTo writes the edited set back, replacing the constraints the layout file gave this
        // view.
        constraintSet.applyTo(this)
    }

    fun setAvatarImage(uri: String?) {
        // Passing the view's context to setImageURI lets the image request use it; a null uri is
        // passed through unchanged.
        findViewById<SimpleDraweeView>(Ids.avatarImage).setImageURI(uri, context)
    }

    fun setName(name: String) {
        findViewById<AppCompatTextView>(Ids.nameText).text = name
    }

    fun setRating(rating: Float) {
        findViewById<AppCompatRatingBar>(Ids.ratingBar).rating = rating
    }

    fun setReviewText(text: String) {
        // Lets the text take its full height first, then on the next layout limits the lines
        // to what fits into the view's height and ellipsizes the rest.
        findViewById<AppCompatTextView>(Ids.reviewText).maxLines = Int.MAX_VALUE
        findViewById<AppCompatTextView>(Ids.reviewText).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<AppCompatTextView>(Ids.reviewText).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    // Integer division keeps only whole lines: a height of 200 px with a line
                    // height of 48 gives 4 lines, and the partial fifth line is cut off with an
                    // ellipsis.
                    val linesCount = findViewById<AppCompatTextView>(Ids.reviewText).height /
                            findViewById<AppCompatTextView>(Ids.reviewText).lineHeight

                    findViewById<AppCompatTextView>(Ids.reviewText).maxLines = linesCount
                    findViewById<AppCompatTextView>(Ids.reviewText).ellipsize = TextUtils.TruncateAt.END
                }
            })

        // The listener is registered before the text is set, so the layout pass this text triggers
        // is the one that runs it.
        findViewById<AppCompatTextView>(Ids.reviewText).setHtmlText(text)
    }
}
