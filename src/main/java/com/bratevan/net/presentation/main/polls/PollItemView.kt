/*
 * A poll list row built as a custom ConstraintLayout that inflates its own layout into itself. It
 * looks up the photo and title views once at construction and sizes itself to full width and
 * content height. `bind` can be called again on the same view to show a different poll.
 */
package com.bratevan.net.presentation.main.polls

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import belrevia.core.utils.rest.models.memberpolls.PollData
import il.co.dateland.R

class PollItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val photoImage: AppCompatImageView
    private val titleText: TextView

    init {
        inflate(context, R.layout.view_item_poll, this)

        photoImage = findViewById(R.id.poll_photo_image)
        titleText = findViewById(R.id.title_poll_text)

        // Runs after inflation so the row always starts as full width with wrap-content height.
        initLayoutParams()
    }

    private fun initLayoutParams() {
        this.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(pollData: PollData) {
        // The photo loads asynchronously through Coil, and the placeholder drawable shows until
        // the image arrives.
        photoImage.load(pollData.pollPhoto) {
            placeholder(R.drawable.polls_list_item_image_placeholder)
        }
        titleText.text = pollData.pollTitle
    }
}
