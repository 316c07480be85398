/*
 * Provides the concrete MemberItemView: it inflates the list item layout into itself, copies each
 * child view into the parent's fields, and then calls ready(). Each constructor registers this
 * view on a private OnViewChangedNotifier. onFinishInflate inflates once and fires the notifier,
 * which calls onViewChanged. The build factories call onFinishInflate themselves so views created
 * in code are ready on return. styleWithPhoto is sent through UiThreadExecutor.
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

public final class MemberItemView_ extends MemberItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation to a single pass even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Private to this view so its notification reaches only this listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MemberItemView_(Context context) {
        super(context);
        init_();
    }

    public MemberItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MemberItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Views built in code get no framework onFinishInflate, so this calls it to inflate and wire
     * the children.
     */
    public static MemberItemView build(Context context) {
        MemberItemView_ instance = new MemberItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view as the parent, which makes the children findable by id here.
            inflate(getContext(), R.layout.view_members_list_item, this);
            // Leads to onViewChanged, which assigns the fields and calls ready().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs whether or not this call inflated.
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's notifier, registers this view on it, and puts back the previous
     * notifier so the registration stays local to this instance.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The lookup the notifier's listener uses to reach children.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MemberItemView build(Context context, AttributeSet attrs) {
        MemberItemView_ instance = new MemberItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MemberItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MemberItemView_ instance = new MemberItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Includes the online layout, which the rounded variant lacks; ready() must follow because
        // it uses avatarImage.
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        avatarImage = hasViews.internalFindViewById(R.id.member_avatar_image);
        nameText = hasViews.internalFindViewById(R.id.name_text);
        countPhotoText = hasViews.internalFindViewById(R.id.count_photo);
        distanceText = hasViews.internalFindViewById(R.id.distance_text);
        gradientLayout = hasViews.internalFindViewById(R.id.gradient);
        isOnlineLayout = hasViews.internalFindViewById(R.id.is_online_layout);
        isFavoriteIconImage = hasViews.internalFindViewById(R.id.is_favorite_icon);
        ready();
    }

    @Override
    void styleWithPhoto(final boolean isWithPhoto) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MemberItemView_.super.styleWithPhoto(isWithPhoto);
            }
        }, 0L);
    }
}
