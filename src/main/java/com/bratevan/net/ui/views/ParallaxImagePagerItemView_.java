/*
 * Subclass of ParallaxImagePagerItemView that inflates view_parallax_image_pager_item into itself,
 * binds photoImage from the item_img id, and makes setProgressBar run its parent's logic on the UI
 * thread.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParallaxImagePagerItemView_ extends ParallaxImagePagerItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ParallaxImagePagerItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Constructs and inflates in one step, because a view created in code gets no onFinishInflate
     * callback and photoImage would stay null.
     */
    public static ParallaxImagePagerItemView build(Context context) {
        ParallaxImagePagerItemView_ instance = new ParallaxImagePagerItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached both from build
     * and from a later call.
     */
    private boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_parallax_image_pager_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier through a brief swap of the static current
        // notifier, restoring the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.item_img));
    }

    @Override
    void setProgressBar(final boolean start) {
        // Callers may be on any thread; the parent's setProgressBar is queued to the UI thread
        // with zero delay, so it may run after this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ParallaxImagePagerItemView_.super.setProgressBar(start);
                }

            }, 0L);
    }

}
