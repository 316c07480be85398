/*
 * Builds ProfileGiftsItemView instances in code and binds the gift image from the
 * view_profile_gifts_item layout. create constructs the view with a Context only, then calls
 * onFinishInflate. That call inflates the layout into the view once and notifies the listener
 * registered in the constructor, so that onViewChanged can set giftImage.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileGiftsItemView_ extends ProfileGiftsItemView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ProfileGiftsItemView_(Context context) {
        super(context);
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
        giftImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.gift_image);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_profile_gifts_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The explicit onFinishInflate call does the inflation and binding that would otherwise never
     * run for a view built in code; without it, giftImage stays null.
     */
    public static ProfileGiftsItemView create(Context context) {
        ProfileGiftsItemView_ instance = new ProfileGiftsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
