/*
 * Gives GiftsItemView its layout and view references for rows made in code. create constructs the
 * view, whose constructor registers it with a private notifier, and then calls onFinishInflate
 * directly. That call inflates view_gifts_item and fires the notifier, and onViewChanged assigns
 * the six fields that bind relies on. An instance built with the constructor alone keeps those
 * fields null until onFinishInflate runs.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftsItemView_ extends GiftsItemView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private boolean inflated = false;

    public GiftsItemView_(Context context) {
        super(context);
        init();
    }

    public static GiftsItemView create(Context context) {
        GiftsItemView_ instance = new GiftsItemView_(context);
        // Without this call nothing inflates the layout, and bind would hit null fields.
        instance.onFinishInflate();
        return instance;
    }


    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        giftImageView = (AppCompatImageView) hasViews.internalFindViewById(R.id.gift_image);
        // The avatar is cast to AvatarSwitcherView, so the layout's avatar_view must be that type
        // or the cast throws ClassCastException.
        avatarView = (AvatarSwitcherView) hasViews.internalFindViewById(R.id.avatar_view);
        nameText = (TextView) hasViews.internalFindViewById(R.id.name_text);
        locationText = (TextView) hasViews.internalFindViewById(R.id.location_text);
        lastVisitText = (TextView) hasViews.internalFindViewById(R.id.last_visit_text);
        memberIsBoldText = (TextView) hasViews.internalFindViewById(R.id.member_is_bold_title_text);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_gifts_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
