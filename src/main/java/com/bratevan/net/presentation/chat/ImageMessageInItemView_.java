/*
 * Subclass of ImageMessageInItemView that inflates its layout into itself once, then looks up each
 * child view by id into the parent's fields and calls ready(). Each constructor registers this
 * view with its own OnViewChangedNotifier. onFinishInflate does the inflate and the notification,
 * guarded by a flag. The static build methods construct an instance and call onFinishInflate at
 * once, so a view made in code has its children in place before bind.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageMessageInItemView_ extends ImageMessageInItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that a second call does not inflate the layout into this
     * view again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageMessageInItemView_(Context context) {
        super(context);
        init_();
    }

    public ImageMessageInItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImageMessageInItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ImageMessageInItemView build(Context context) {
        ImageMessageInItemView_ instance = new ImageMessageInItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_image_message_in_item, this);
            // Leads to onViewChanged, which fills the child fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current just long enough to register with it, then restores
     * the previous one, so registering here leaves any enclosing notifier unchanged.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type must match the actual view.
        return (T) findViewById(id);
    }

    public static ImageMessageInItemView build(Context context, AttributeSet attrs) {
        ImageMessageInItemView_ instance = new ImageMessageInItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ImageMessageInItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ImageMessageInItemView_ instance = new ImageMessageInItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each cast throws ClassCastException if the layout holds a different view type under that id.
     * ready() is called only after every field is assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        imageMessageView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.image_view);
        imageViewIcon = hasViews.internalFindViewById(R.id.image_view_icon);
        imageTapRetryIcon = hasViews.internalFindViewById(R.id.image_tap_retry_icon);
        dateView = (TextView) hasViews.internalFindViewById(R.id.date_view);
        messageIsDeletedTitleText = (TextView) hasViews.internalFindViewById(R.id.message_is_deleted_title_text);
        dotProgressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
        clickAreaLayout = hasViews.internalFindViewById(R.id.click_area_layout);
        ready();
    }
}
