/*
 * Wraps FullScreenImagePagerItemView so it inflates view_full_screen_photo_item into itself, binds
 * photoImage and only then runs the base onFinishInflate. Each constructor registers this object
 * as the listener of its own notifier. The build factories construct an instance and trigger
 * inflation themselves. setProgressBar is queued to the main thread rather than run in the
 * caller's thread.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratevan.net.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FullScreenImagePagerItemView_
        extends FullScreenImagePagerItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen once, whether onFinishInflate is called by build or by the framework
     * after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FullScreenImagePagerItemView_(Context context) {
        super(context);
        init_();
    }

    public FullScreenImagePagerItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FullScreenImagePagerItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public FullScreenImagePagerItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Construction in code never triggers onFinishInflate, so each build method calls it to
     * inflate and bind before returning.
     */
    public static FullScreenImagePagerItemView build(Context context) {
        FullScreenImagePagerItemView_ instance = new FullScreenImagePagerItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view, then notifyViewChanged calls onViewChanged to bind the
            // child fields.
            inflate(getContext(), R.layout.view_full_screen_photo_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after binding, so the base class already sees photoImage set.
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier current so the registration lands on it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails only where the result is assigned.
        return (T) findViewById(id);
    }

    public static FullScreenImagePagerItemView build(Context context, AttributeSet attrs) {
        FullScreenImagePagerItemView_ instance = new FullScreenImagePagerItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FullScreenImagePagerItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FullScreenImagePagerItemView_ instance = new FullScreenImagePagerItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FullScreenImagePagerItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        FullScreenImagePagerItemView_ instance = new FullScreenImagePagerItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Left null if the inflated layout has no item_img.
        photoImage = hasViews.internalFindViewById(R.id.item_img);
    }

    @Override
    void setProgressBar(final boolean show) {
        // Queued with an empty id and zero delay, so the base method runs on the main thread after
        // this call returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Calls the base implementation directly, not this override, so the task does not
                // queue itself again.
                FullScreenImagePagerItemView_.super.setProgressBar(show);
            }
        }, 0L);
    }
}
