/*
 * Inflates `view_property_edit_list_item` into `PropertyListEditItemView` and assigns its icon,
 * item layout, value text and arrow fields. The constructor subscribes this view to its own
 * notifier. `onFinishInflate` then inflates the layout and notifies the notifier, which calls back
 * into `onViewChanged` for the lookups. These fields stay null until `onFinishInflate` has run.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertyListEditItemView_
    extends PropertyListEditItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation when `onFinishInflate` is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertyListEditItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Construction alone does not inflate, so this factory calls `onFinishInflate` explicitly.
     */
    public static PropertyListEditItemView build(Context context) {
        PropertyListEditItemView_ instance = new PropertyListEditItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registers against this view's own notifier, then restores the previous static notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconImage = (ShapeableImageView) hasViews.internalFindViewById(R.id.item_icon_image);
        // `itemLayout` is kept as a plain `View`, so no cast is needed.
        itemLayout = hasViews.internalFindViewById(R.id.item_layout);
        valueText = (TextView) hasViews.internalFindViewById(R.id.value_item);
        rightArrowImage = (ImageView) hasViews.internalFindViewById(R.id.right_arrow_image);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_property_edit_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

}
