/*
 * Concrete subclass returned by the static build methods. It inflates view_image_message_out_item
 * into itself once, then fills the parent's view fields by id and calls ready. Each constructor
 * registers the instance with its own OnViewChangedNotifier. build then calls onFinishInflate,
 * which inflates the layout and notifies the listener, which runs onViewChanged. Until that chain
 * has run every view field is null, so bind must not be called earlier.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageMessageOutItemView_
        extends ImageMessageOutItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice, since onFinishInflate runs both from build and from the
     * framework when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageMessageOutItemView_(Context context) {
        super(context);
        init_();
    }

    public ImageMessageOutItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImageMessageOutItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ImageMessageOutItemView build(Context context) {
        ImageMessageOutItemView_ instance = new ImageMessageOutItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_image_message_out_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only so that
        // registerOnViewChangedListener attaches to it. Restoring the previous notifier afterwards
        // leaves other views being set up unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. It returns null when the layout has no view with that id, and a view of
        // the wrong type fails at the caller's explicit cast.
        return (T) findViewById(id);
    }

    public static ImageMessageOutItemView build(Context context, AttributeSet attrs) {
        ImageMessageOutItemView_ instance = new ImageMessageOutItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ImageMessageOutItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ImageMessageOutItemView_ instance = new ImageMessageOutItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageMessageView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.image_view);
        uploadErrorIcon = (AppCompatImageView) hasViews.internalFindViewById(R.id.upload_error_icon);
        dateView = (TextView) hasViews.internalFindViewById(R.id.date_view);
        statusIcon = (ImageView) hasViews.internalFindViewById(R.id.status_icon);
        statusTextView = (TextView) hasViews.internalFindViewById(R.id.status);
        messageIsDeletedTitleText = (TextView) hasViews.internalFindViewById(R.id.message_is_deleted_title_text);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
        uploadImageProgressBar = (UploadImageProgressBar) hasViews.internalFindViewById(R.id.upload_image_progress_bar);
        dotProgressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        clickAreaLayout = hasViews.internalFindViewById(R.id.click_area_layout);
        imageTapRetryIcon = hasViews.internalFindViewById(R.id.image_tap_retry_icon);

        // Called only after every field above is assigned, so ready can use any of them.
        ready();
    }
}
