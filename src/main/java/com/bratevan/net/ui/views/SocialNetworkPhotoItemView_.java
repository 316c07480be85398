/*
 * The concrete SocialNetworkPhotoItemView: it inflates R.layout.view_social_network_photo_item and
 * binds photoImage, overlayView and checkImage. Control passes from the constructor, which
 * registers a per-instance notifier, to onFinishInflate, which inflates once and notifies, to
 * onViewChanged, which assigns the fields and calls ready. The build methods combine construction
 * with onFinishInflate for views created in code.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialNetworkPhotoItemView_ extends SocialNetworkPhotoItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so that the layout is attached at most once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SocialNetworkPhotoItemView_(Context context) {
        super(context);
        init_();
    }

    public SocialNetworkPhotoItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SocialNetworkPhotoItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creates and inflates in one step. An instance made with only a constructor would have null
     * views and would not have run ready.
     */
    public static SocialNetworkPhotoItemView build(Context context) {
        SocialNetworkPhotoItemView_ instance = new SocialNetworkPhotoItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the item layout to this view, then notifies so onViewChanged runs.
            inflate(getContext(), R.layout.view_social_network_photo_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree, so lookups succeed only after inflation.
        return findViewById(id);
    }

    public static SocialNetworkPhotoItemView build(Context context, AttributeSet attrs) {
        SocialNetworkPhotoItemView_ instance = new SocialNetworkPhotoItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SocialNetworkPhotoItemView build(Context context, AttributeSet attrs, int defStyle) {
        SocialNetworkPhotoItemView_ instance = new SocialNetworkPhotoItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.photo_image);
        // overlayView receives the found View without a cast, so any view type with that id fits.
        overlayView = hasViews.internalFindViewById(R.id.overlay_view);
        checkImage = (ImageView) hasViews.internalFindViewById(R.id.check_image);
        // ready runs only after all three fields have been assigned.
        ready();
    }

}
