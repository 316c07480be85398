/*
 * Inflates `view_property_edit_item` into `PropertyEditItemView`, assigns its child views, and
 * supplies its `ExtParamsHelper`. The constructor runs `init_`, which subscribes this view to its
 * own notifier and fetches the helper. After that, `onFinishInflate` inflates the layout and
 * notifies the notifier, which calls `onViewChanged` to find each child by id. Until
 * `onFinishInflate` has run, the view fields stay null and `bind` cannot be used.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.utils.helpers.ExtParamsHelper_;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertyEditItemView_
    extends PropertyEditItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first `onFinishInflate`, so a second call does not inflate or notify again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertyEditItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Building in code does not inflate the layout, so this factory calls `onFinishInflate` itself
     * before returning the view.
     */
    public static PropertyEditItemView build(Context context) {
        PropertyEditItemView_ instance = new PropertyEditItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier so that the next call registers with it, then restores the
        // previous one, so other views being set up are left alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        helper = ExtParamsHelper_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts throw `ClassCastException` if the layout uses another type for an id.
        iconImage = (ImageView) hasViews.internalFindViewById(R.id.item_icon_image);
        titleText = (TextView) hasViews.internalFindViewById(R.id.value_item);
        selectedItemsText = (TextView) hasViews.internalFindViewById(R.id.selected_items_text);
        selectedItemsImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.selected_items_image);
        rightArrowImage = (ImageView) hasViews.internalFindViewById(R.id.right_arrow_image);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_property_edit_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int viewId) {
        // Lookups search only this view's own subtree.
        return findViewById(viewId);
    }

}
