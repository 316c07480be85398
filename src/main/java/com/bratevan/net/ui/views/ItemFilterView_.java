/*
 * Inflates view_item_filter into ItemFilterView, binds its seven child views when onFinishInflate
 * first runs, then refreshes the view's state. The constructor, called with XML attributes,
 * registers the view with a private notifier. onFinishInflate inflates the layout and fires that
 * notifier, and onViewChanged assigns the fields and calls updateState. The inflated flag stops a
 * repeat call from adding the layout twice.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemFilterView_ extends ItemFilterView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier;
    private boolean inflated;

    public ItemFilterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewChangedNotifier = new OnViewChangedNotifier();
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The dividers are kept as plain Views and need no cast.
        dividerAbove = hasViews.internalFindViewById(R.id.divider_above);
        dividerBelow = hasViews.internalFindViewById(R.id.divider_below);
        itemIco = (ImageView) hasViews.internalFindViewById(R.id.item_ico);
        labelFromText = (TextView) hasViews.internalFindViewById(R.id.label_from_text);
        valueFromText = (TextView) hasViews.internalFindViewById(R.id.value_from_text);
        arrowImage = (ImageView) hasViews.internalFindViewById(R.id.arrow_image);
        switchCompat = (SwitchCompat) hasViews.internalFindViewById(R.id.switch_compat_item_filter_view);
        // updateState runs only after every field is assigned, so it can touch any of them; moving
        // it earlier would leave it seeing nulls.
        updateState();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_item_filter, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
