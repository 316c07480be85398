/*
 * Shows a countdown as hour, minute and second cells. setTimer starts a java.util.Timer that fires
 * every second. Each tick hops to the UI thread, splits the remaining milliseconds into fields,
 * redraws and subtracts 1000. The timer is cancelled on detach and restarted on attach if time
 * remains, so the count resumes from where it stopped. The view's context must be an Activity for
 * the UI-thread hop.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designsix

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import il.co.dateland.R
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class TrialTimerView : ConstraintLayout {

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

        // A null attrs means the view is built in code, so it fills its parent and gets a
        // transparent background.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        // attachToRoot is true, so the layout's children are added directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_trial_tariff_timer, this, true)

        findViewById<View>(R.id.backgroundHours).background = TimerBackground(context)
        findViewById<View>(R.id.backgroundMinutes).background = TimerBackground(context)
        findViewById<View>(R.id.backgroundSeconds).background = TimerBackground(context)
        findViewById<View>(R.id.timeSeparatorHours).background = TimerSegmentBackground(context)
        findViewById<View>(R.id.timeSeparatorMinutes).background = TimerSegmentBackground(context)
    }

    /**
     * The previous timer is cancelled first, so only one timer ticks at a time. The first tick
     * runs at once, then every 1000 ms.
     */
    fun setTimer(untilTimestampInMillis: Long) {
        this.timeInMillis = untilTimestampInMillis
        this.timer?.cancel()
        this.timer = Timer().apply {
            scheduleAtFixedRate(object: TimerTask() {
                override fun run() {
                    (context as Activity).runOnUiThread {
                        // Cancelling still lets this tick finish. Example: starting at 2500 shows
                        // 02, 01, 00, then at -500 it cancels and shows clamped 00.
                        if (timeInMillis < 0)
                            timer?.cancel()

                        recalculateTimeLeft()
                        updateTimeViews()
                        // timeInMillis is changed only here, on the UI thread.
                        timeInMillis -= 1000
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Resumes after reattach only if time is left and no timer is running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null && timeInMillis > 0)
            setTimer(timeInMillis)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        // Nulled so onAttachedToWindow can tell the timer was stopped.
        timer = null
        super.onDetachedFromWindow()
    }

    private fun updateTimeViews() {
        // The hour cells, label and separator are hidden at zero hours. Minutes and seconds are
        // always shown.
        findViewById<View>(R.id.backgroundHours).visibility = if (time.hours > 0) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.textHours).visibility = if (time.hours > 0) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.titleHours).visibility = if (time.hours > 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.timeSeparatorHours).visibility = if (time.hours > 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.backgroundMinutes).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textMinutes).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.titleMinutes).visibility = View.VISIBLE
        findViewById<View>(R.id.timeSeparatorMinutes).visibility = View.VISIBLE
        findViewById<View>(R.id.backgroundSeconds).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textSeconds).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.titleSeconds).visibility = View.VISIBLE
        // %02d pads to two digits, e.g. 5 becomes "05". The English locale keeps the digits ASCII.
        findViewById<AppCompatTextView>(R.id.textHours).text = String.format(Locale.ENGLISH, "%02d", time.hours)
        findViewById<AppCompatTextView>(R.id.textMinutes).text = String.format(Locale.ENGLISH, "%02d", time.minutes)
        findViewById<AppCompatTextView>(R.id.textSeconds).text = String.format(Locale.ENGLISH, "%02d", time.seconds)
    }

    private fun recalculateTimeLeft() {
        // Example: 3725000 ms gives 1 hour. 125000 ms remain, which gives 2 minutes, and 5000 ms
        // remain, which gives 5 seconds, so the display reads 01:02:05.
        val hours: Int = TimeUnit.MILLISECONDS.toHours(timeInMillis).toInt()
        val hoursInMillis = hours * 60 * 60 * 1000
        val minutes: Int = TimeUnit.MILLISECONDS.toMinutes(timeInMillis - hoursInMillis).toInt()
        val minutesInMillis = minutes * 60 * 1000
        val seconds: Int = TimeUnit.MILLISECONDS.toSeconds(timeInMillis - hoursInMillis - minutesInMillis).toInt()

        // Negative remainders after the end are clamped to zero.
        time.hours = if(hours < 0) 0 else hours
        time.minutes = if(minutes < 0) 0 else minutes
        time.seconds = if(seconds < 0) 0 else seconds
    }

    private var timer: Timer? = null
    /**
     * Remaining milliseconds, decremented by 1000 per tick.
     */
    private var timeInMillis: Long = 0
    private var time: CountdownTime = CountdownTime()

    /**
     * A mutable holder reused on every tick; recalculateTimeLeft fills it and updateTimeViews
     * reads it.
     */
    private class CountdownTime(
            var hours: Int = 0,
            var minutes: Int = 0,
            var seconds: Int = 0
    )

}
