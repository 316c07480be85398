/*
 * Provides the concrete CarouselMemberItemView. build constructs it and calls onFinishInflate,
 * which inflates the member list item layout into the view and then fires onViewChanged.
 * onViewChanged looks up the child views and runs setupAvatar. The constructor registers this view
 * with its own notifier, so only this instance receives that callback. setHighlighted is
 * overridden so the parent body runs through UiThreadExecutor.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belrevia.core.utils.presentation.common.ImageSwitcherView;

import il.co.dateland.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarouselMemberItemView_ extends CarouselMemberItemView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CarouselMemberItemView_(Context context) {
        super(context);
        registerNotifier();
    }

    /**
     * Callers use this factory instead of the constructor, because the constructor alone leaves
     * every child field null.
     */
    public static CarouselMemberItemView build(Context context) {
        CarouselMemberItemView_ instance = new CarouselMemberItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void registerNotifier() {
        // replaceNotifier returns the notifier it displaced. Putting that one back keeps the
        // registration tied to this instance's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    void setHighlighted(final boolean highlighted) {
        // The task has an empty id and zero delay. It hands the parent body to UiThreadExecutor,
        // so highlight changes from the avatar request callback are applied on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override

            public void run() {
                CarouselMemberItemView_.super.setHighlighted(highlighted);
            }
        }, 0);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarImage = (ImageSwitcherView) hasViews.internalFindViewById(R.id.member_avatar_image);
        nameText = (CustomEllipsizeTextView) hasViews.internalFindViewById(R.id.name_text);
        photoCount = (TextView) hasViews.internalFindViewById(R.id.count_photo);
        gradient = (ImageView) hasViews.internalFindViewById(R.id.gradient);
        favoriteIcon = (ImageView) hasViews.internalFindViewById(R.id.is_favorite_icon);
        // This must come after the lookups, because setupAvatar dereferences avatarImage.
        setupAvatar();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated twice if onFinishInflate runs more than
        // once.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_rounded_member_list_item, this);
            // This fires onViewChanged, so the fields are bound only after the children exist.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
