/*
 * Provides the concrete MemberItemRoundedView: it inflates the rounded item layout into itself,
 * looks up each child into the parent's fields, then calls ready(). Construction registers this
 * instance as the only listener on its own OnViewChangedNotifier. onFinishInflate inflates once
 * and fires that notifier, which leads to onViewChanged. The static build methods construct the
 * view and call onFinishInflate directly, so a view made in code is usable at once. styleWithPhoto
 * is routed through UiThreadExecutor so the view changes run on the UI thread.
 */
package com.bratevan.net.ui.views.searchmemberitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratevan.net.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberItemRoundedView_ extends MemberItemRoundedView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a repeated call does not add the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds this view as its one listener, registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MemberItemRoundedView_(Context context) {
        super(context);
        init_();
    }

    public MemberItemRoundedView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MemberItemRoundedView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so build calls it
     * itself to inflate and bind the children before returning.
     */
    public static MemberItemRoundedView build(Context context) {
        MemberItemRoundedView_ instance = new MemberItemRoundedView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children are attached to this view, so findViewById in internalFindViewById can
            // reach them.
            inflate(getContext(), R.layout.view_rounded_member_list_item, this);
            // Calls onViewChanged on this view, which fills the fields and calls ready().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent callback runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current only long enough to register this view on it, then
     * restores the previous one so other views are not registered to it.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier's listener find children by id within this view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MemberItemRoundedView build(Context context, AttributeSet attrs) {
        MemberItemRoundedView_ instance = new MemberItemRoundedView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MemberItemRoundedView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MemberItemRoundedView_ instance = new MemberItemRoundedView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // ready() comes after all lookups because it uses avatarImage.
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        avatarImage = hasViews.internalFindViewById(R.id.member_avatar_image);
        nameText = hasViews.internalFindViewById(R.id.name_text);
        countPhotoText = hasViews.internalFindViewById(R.id.count_photo);
        distanceText = hasViews.internalFindViewById(R.id.distance_text);
        gradientLayout = hasViews.internalFindViewById(R.id.gradient);
        isFavoriteIconImage = hasViews.internalFindViewById(R.id.is_favorite_icon);
        ready();
    }

    @Override
    void styleWithPhoto(final boolean isWithPhoto) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MemberItemRoundedView_.super.styleWithPhoto(isWithPhoto);
            }
        }, 0L);
    }
}
