/*
 * Binds the view_photo_carousel layout to PhotoCarouselView. On the first onFinishInflate it
 * inflates the layout into this view and notifies its own notifier, registered in the constructor.
 * onViewChanged then looks up the pager, the counter text and the dot progress bar, and calls
 * setupPager. No click handlers are attached.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoCarouselView_ extends PhotoCarouselView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PhotoCarouselView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.view_pager);
        photoCounterText = (TextView) hasViews.internalFindViewById(R.id.photo_counter_text);
        progressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.pogress_bar);
        // Needs viewPager bound above, since setupPager configures it and adds this view as its
        // page listener.
        setupPager();
    }

    @Override
    public void onFinishInflate() {
        // Later calls skip inflation, so the page listener is not added twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_photo_carousel, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
