/*
 * Hosts a ViewPager with a page indicator and turns its pages automatically. setAdapter links the
 * pager and indicator, then starts a Timer whose task steps to the next page every two seconds and
 * wraps to the first. A drag, a call to setCurrentItemWithStop or leaving the window stops the
 * timer. Only leaving the window brings autoplay back, on reattach, through
 * resumeAutoplayOnAttach.
 */
package com.bratevan.net.presentation.common.views.iabonboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bratevan.net.R
import com.bratevan.net.adapters.ViewPagerAdapter
import com.bratevan.net.databinding.ViewOnBoardBinding
import java.util.Timer
import java.util.TimerTask

class IabOnBoardingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOnBoardBinding
    private var timer: Timer? = null
    private var resumeAutoplayOnAttach = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewOnBoardBinding.inflate(inflater, this, true)
        initAttrs(binding, attrs, defStyleAttr)

        setupViewPager()
    }

    private fun initAttrs(binding: ViewOnBoardBinding, attrs: AttributeSet?, defStyleAttr: Int) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IabOnBoardingView, defStyleAttr, 0)
            typedArray.getDimension(0,
                    context.resources.getDimension(R.dimen.text_size_middle))

            typedArray.recycle()
        }
    }

    private fun setupViewPager() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // остановить автопрокрутку, когда пользователь начинает перелистывать
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    timer?.cancel()
                    timer = null
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}
        })
    }

    fun setAdapter(viewPagerAdapter: ViewPagerAdapter) {
        binding.viewPager.adapter = viewPagerAdapter
        binding.pageIndicatorView.setViewPager(binding.viewPager)

        startAutoplay()
    }

    private fun startAutoplay() {
        // A cancelled java.util.Timer cannot be scheduled again, so any old timer is cancelled and
        // a new one is made. Calling setAdapter twice therefore never leaves two timers running.
        timer?.cancel()
        timer = Timer()
        // The first tick comes after 2000 ms, then one every 2000 ms at a fixed rate.
        timer?.scheduleAtFixedRate(SliderTimer(), 2000, 2000)
    }

    /**
     * Returns null when no adapter has been set.
     */
    fun getAdapter() = binding.viewPager.adapter as ViewPagerAdapter?

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeAutoplayOnAttach) {
            resumeAutoplayOnAttach = false
            startAutoplay()
        }
    }

    override fun onDetachedFromWindow() {
        // Only a running timer arms the resume flag, so autoplay that was already stopped stays
        // stopped after reattaching.
        if (timer != null) {
            timer?.cancel()
            timer = null
            resumeAutoplayOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    inner class SliderTimer : TimerTask() {
        override fun run() {
            val viewPager: ViewPager = this@IabOnBoardingView.binding.viewPager
            // run executes on the Timer's background thread, and posting moves the page change
            // onto the UI thread.
            rootView.post {
                // With three pages, the current item goes 0, 1, 2, then back to 0.
                if (viewPager.currentItem < viewPager.adapter!!.count - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    viewPager.currentItem = 0
                }
            }
        }
    }

    fun setCurrentItemWithStop(page: Int) {
        binding.viewPager.currentItem = page

        timer?.cancel()
        timer = null
        // The flag is cleared in case the view was detached with autoplay pending, so a later
        // reattach will not restart it.
        resumeAutoplayOnAttach = false
    }
}
