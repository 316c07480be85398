/*
 * Builds GeoRegionItemView rows in code. create constructs the view, which registers itself with
 * its own notifier, and then calls onFinishInflate itself. That call inflates
 * view_geo_region_item, and onViewChanged then binds valueText and arrowImage. The direct call is
 * needed because a view made with new gets no inflate callback from the framework.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoRegionItemView_ extends GeoRegionItemView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private boolean inflated = false;

    public GeoRegionItemView_(Context context) {
        super(context);
        init();
    }

    public static GeoRegionItemView create(Context context) {
        GeoRegionItemView_ instance = new GeoRegionItemView_(context);
        instance.onFinishInflate();
        return instance;
    }


    private void init() {
        // replaceNotifier makes this view's notifier the current one and returns the old one, so
        // the register call attaches the listener to this view's notifier. Putting the previous
        // notifier back keeps any outer registration going to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueText = (TextView) hasViews.internalFindViewById(R.id.value_item);
        arrowImage = (ImageView) hasViews.internalFindViewById(R.id.right_arrow_image);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_geo_region_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
