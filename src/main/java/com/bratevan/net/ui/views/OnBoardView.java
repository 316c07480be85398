/*
 * Holds a ViewPager with a circle page indicator and pages through it automatically every two
 * seconds, wrapping from the last page to the first. setAdapter installs the pages and starts the
 * timer. A user drag or setCurrentItemWithStop stops the timer, while detaching from the window
 * pauses it and reattaching resumes it only if it was still running. ready must be called once the
 * view fields are bound, since it attaches the drag listener.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.adapters.ViewPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardView extends RelativeLayout {

    private final static String LOG_TAG = OnBoardView.class.getSimpleName();

    ViewPager viewPager;

    CircleIndicator pageIndicatorView;

    private Timer timer;

    /**
     * True while auto-paging should run; detaching does not clear it, which is how
     * onAttachedToWindow knows whether to restart.
     */
    private boolean sliding;

    /**
     * Таймер для слайдера
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the Timer's own thread, so the page change is posted to the UI
            // thread; with three pages the order is 0, 1, 2, 0.
            OnBoardView.this.getRootView().post(() -> {
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            });
        }
    }

    public OnBoardView(Context context) {
        super(context);
    }

    public OnBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void ready(){

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a drag by the user stops the timer; the settling and idle states that
                // follow programmatic page changes are ignored.
                if(state == ViewPager.SCROLL_STATE_DRAGGING) {
                    timer.cancel();
                    sliding = false;
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sliding) {
            startSliding();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Установка адаптера во вью пейджер
     * @param adapter адаптер вью пейджера
     */
    public void setAdapter(ViewPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        pageIndicatorView.setViewPager(viewPager);

        startSliding();
    }

    private void startSliding() {
        // A cancelled java.util.Timer cannot schedule again, so any old one is cancelled and a
        // fresh Timer is made on each start.
        if (timer != null) {
            timer.cancel();
        }
        sliding = true;
        timer = new Timer();
        SliderTimer mTimerTask = new SliderTimer();
        // The first tick comes 2000 ms after start, then one every 2000 ms.
        timer.scheduleAtFixedRate(mTimerTask, 2000, 2000);
    }

    /**
     * Ручновный перелистывание страниц пагинатора
     * @param position номер новой страницы
     */
    public void setCurrentItemWithStop(int position) {
        viewPager.setCurrentItem(position);
        timer.cancel();
        sliding = false;
    }
}
