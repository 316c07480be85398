/*
 * Builds, entirely in code, a full-size card with a gift illustration, a fixed message and a
 * send-gift button, and supplies the list delegate that creates and fills it. The init block
 * creates the four children, adds them, then places them with one ConstraintSet. The delegate
 * calls bind first, which loads the illustration and sets the button listener, and then
 * applyVerticalMargins, which clones the current constraints and adds outer margins. The click
 * overlay fills the card and is added after the image and text, so it sits above them and consumes
 * taps on them; the button is added last and stays on top.
 */
package com.bratevan.net.presentation.main.profile.views.pager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import coil.Coil
import coil.request.ImageRequest
import com.bratevan.net.presentation.common.views.IconButton
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegate
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.delegationadapter.DslListAdapterDelegate
import belrevia.core.utils.presentation.common.dpToPx
import belrevia.core.utils.presentation.common.setTextColorRes
import belrevia.core.utils.presentation.common.setTextSizeRes
import il.co.dateland.R

class RandomGiftGivingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Claims only ItemData items and makes a new RandomGiftGivingView for each holder;
         * contentVerticalMargin.first becomes the image's top margin and second, plus 4dp, the
         * button's bottom margin.
         */
        fun getAdapterDelegate(
            context: Context,
            onClickListener: View.OnClickListener,
            contentVerticalMargin: Pair<Int, Int>
        ): AdapterDelegate {
            // view factory, view type check, binding block
            return DslListAdapterDelegate(
                { RandomGiftGivingView(context) },
                { item -> item is ItemData },
                {
                    onBind {
                        (itemView as RandomGiftGivingView).apply {
                            bind(data as ItemData, onClickListener)
                            // Runs on every bind, but setMargin replaces rather than adds, so
                            // repeated binds of a recycled view keep the same margins.
                            applyVerticalMargins(
                                contentVerticalMargin.first,
                                contentVerticalMargin.second
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Assigned once in init; their generated ids are what the ConstraintSet connections refer to.
     */
    private val giftImage: AppCompatImageView
    private val messageText: AppCompatTextView
    private val clickOverlay: View
    private val sendButton: IconButton

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        giftImage = AppCompatImageView(context).apply {
            id = generateViewId()
            // Zero by zero means match-constraint, so the image takes the full width and whatever
            // height is left above the message text.
            layoutParams = LayoutParams(0, 0)
        }

        messageText = AppCompatTextView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                // Match-constraint width at 60% of the parent; with both sides tied to the parent
                // the text is centered.
                matchConstraintPercentWidth = 0.6f
            }
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setTextColorRes(R.color.text_color_white)
            setTextSizeRes(R.dimen.text_size_middle_alt)
            setText(R.string.profile_photo_carousel_items_gift_message)
        }

        clickOverlay = View(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
        }

        // The ContextThemeWrapper gives only this button the primary rounded style; its height is
        // fixed at 40dp.
        sendButton = IconButton(
            ContextThemeWrapper(context, R.style.RoundedButtonStyle_Primary)
        ).apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, dpToPx(40f).toInt())
            setIcon(R.mipmap.ic_gift)
            setText(R.string.messages_send_gift_button_title)
            setTextSize(R.dimen.text_size_middle)
            setAllCaps(false)
        }

        addView(giftImage)
        addView(messageText)
        addView(clickOverlay)
        addView(sendButton)

        // clone records only the children present at that moment, so all four addView calls have
        // to come first.
        ConstraintSet().apply {
            clone(this@RandomGiftGivingView)
            connect(
                giftImage.id,
                START, PARENT_ID, START
            )
            connect(
                giftImage.id,
                END, PARENT_ID, END
            )
            connect(
                giftImage.id,
                TOP, PARENT_ID, TOP
            )
            // The message has no top constraint, so the column stacks upward from the button:
            // button on the parent bottom, text 16dp above it, image filling the rest.
            connect(
                giftImage.id,
                BOTTOM, messageText.id, TOP
            )
            connect(
                messageText.id,
                START, PARENT_ID, START
            )
            connect(messageText.id, END, PARENT_ID, END)
            connect(
                messageText.id,
                BOTTOM, sendButton.id, TOP
            )
            setMargin(messageText.id, BOTTOM, dpToPx(16f).toInt())
            connect(
                sendButton.id,
                START, PARENT_ID, START
            )
            connect(sendButton.id, END, PARENT_ID, END)
            connect(sendButton.id, BOTTOM, PARENT_ID, BOTTOM)
            applyTo(this@RandomGiftGivingView)
        }
    }

    /**
     * Each call enqueues a fresh image request into giftImage and replaces the button listener;
     * the overlay gets no listener here.
     */
    fun bind(itemData: ItemData, buttonClickListener: OnClickListener) {
        with(giftImage) {
            Coil.imageLoader(context)
                .enqueue(ImageRequest.Builder(context).data(itemData.giftIllustrationUrl).target(this).build())
        }
        sendButton.setOnClickListener(buttonClickListener)
    }

    fun applyVerticalMargins(marginTop: Int, marginBottom: Int) {
        ConstraintSet().apply {
            clone(this@RandomGiftGivingView)
            setMargin(giftImage.id, TOP, marginTop)
            // dpToPx yields a float, so the sum is truncated by toInt; at a scale where 4dp is
            // 8px, marginBottom 20 gives 28px.
            setMargin(sendButton.id, BOTTOM, (marginBottom + dpToPx(4f)).toInt())

            applyTo(this@RandomGiftGivingView)
        }
    }

    /**
     * giftId is private and used only in data-class equality; the delegate selects items by type
     * alone.
     */
    data class ItemData(
        private val giftId: Int,
        val giftIllustrationUrl: String
    ) : DisplayableItem
}
