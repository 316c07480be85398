/*
 * Rotates pairs of review entries through the two views of a ViewSwitcher, sliding the next pair
 * in every 5 seconds. setPairs stores the list and restarts a Timer whose task runs showNextPair
 * on the UI thread. The timer stops on detach and restarts on attach when pairs are set.
 * showNextPair fills the hidden child with the next pair, converted to ReviewPairsView data, and
 * then switches to it.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import il.co.dateland.R
import java.util.Timer
import java.util.TimerTask

/**
 * This component is a dynamic collection of ReviewPairsView's. It is meant to be displayed as a
 * single item in a surrounding layout, eventually displaying all the provided data in it because it
 * rotates the various pairs of avatars and names periodically.
 */
class ReviewPairsSwitcher(context: Context, attrs: AttributeSet?) :
    ViewSwitcher(context, attrs) {

    class ReviewPairEntry(
        val rating: Float,
        val reviewText: String,
        val name: String,
        val avatarUrl: String?
    )
    
    private var timer : Timer? = null
    private var timerTask : TimerTask? = null
    /**
     * Starts at -1 so that the first tick shows index 0.
     */
    private var index = -1

    private var pairs : List<Pair<ReviewPairEntry?, ReviewPairEntry?>>? = null

    init {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        setFactory {
            createReviewPairsView(context)
        }
    }

    private fun createReviewPairsView(context: Context): View {
        return ReviewPairsView(context)
    }

    /**
     * The factory always produces ReviewPairsView; rejecting any other child keeps the cast in
     * showNextPair valid.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child !is ReviewPairsView) {
            throw IllegalArgumentException("PairsReviewsSwitcher children must " +
                    "be instances of ReviewPairsView")
        }

        super.addView(child, index, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pairs != null)
            startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    fun setPairs(pairs: List<Pair<ReviewPairEntry?, ReviewPairEntry?>>?) {
        this.pairs = pairs
        // Restarts rotation from the current index; the first tick runs without delay.
        startTimer()
    }

    private fun startTimer() {
        // stopTimer nulls the timer first, so the apply below always gets a new Timer; a cancelled
        // Timer cannot be scheduled again.
        stopTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    showNextPair()
                }
            }
        }
        (timer ?: Timer()).apply {
            // The first run happens at 0 ms and later runs every 5000 ms.
            scheduleAtFixedRate(timerTask,0, 5000)
            timer = this
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    private fun showNextPair() {
        // A null or empty list makes each tick do nothing.
        if (pairs?.isNotEmpty() == true) {
            // Wraps around: with 3 pairs, index 2 goes to 0.
            var nextIndex = index + 1
            if (nextIndex >= pairs!!.size) {
                nextIndex = 0
            }
            index = nextIndex
            // nextView is the hidden child; it is filled before showNext so that it slides in
            // already showing the new content.
            val itemToShow = (nextView as ReviewPairsView)
            val entryPair = pairs!![index]
            val firstEntry = if (entryPair.first != null) ReviewPairsView.ReviewPairData(entryPair.first!!.rating,
                    entryPair.first!!.reviewText, entryPair.first!!.name, entryPair.first!!.avatarUrl) else null
            val secondEntry = if (entryPair.second != null) ReviewPairsView.ReviewPairData(entryPair.second!!.rating,
                entryPair.second!!.reviewText, entryPair.second!!.name, entryPair.second!!.avatarUrl) else null
            val pairToShow = Pair(first = firstEntry, second = secondEntry)
            itemToShow.setData(pairToShow)
            showNext()
        }
    }
}
