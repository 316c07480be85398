/*
 * A LinearLayout subclass that also implements ViewPager's page-change listener interface. Each
 * constructor only passes its arguments to LinearLayout, and the three listener callbacks have
 * empty bodies, so page scrolls, selections and state changes do nothing to this view.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class FullScreenImageCarouselView extends LinearLayout implements ViewPager.OnPageChangeListener {
    public FullScreenImageCarouselView(Context context) {
        super(context);
    }

    public FullScreenImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenImageCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayout has this four-argument constructor only from API level 21.
     */
    public FullScreenImageCarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
