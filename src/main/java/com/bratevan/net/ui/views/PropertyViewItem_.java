/*
 * Inflates `view_property_list_item` into `PropertyViewItem`, assigns its title, value chip and
 * value icon, and supplies the `ExtParamsHelper` used by the superclass. The constructor runs
 * `init_`, which subscribes this view to its own notifier and fetches the helper. `build` then
 * calls `onFinishInflate`, which inflates the layout once and notifies the notifier; the notifier
 * calls `onViewChanged` to find each child by id. The view fields are null until that has
 * happened.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.utils.helpers.ExtParamsHelper_;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertyViewItem_
    extends PropertyViewItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated `onFinishInflate` calls inflate and notify only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertyViewItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Construction alone does not inflate, so the factory forces `onFinishInflate` before
     * returning.
     */
    public static PropertyViewItem build(Context context) {
        PropertyViewItem_ instance = new PropertyViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to this view's notifier while it is swapped in, and the previous one
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        helper = ExtParamsHelper_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.internalFindViewById(R.id.property_title_text);
        // The value view must be a `ChipTextView` in the layout, or this cast throws.
        valueText = (ChipTextView) hasViews.internalFindViewById(R.id.property_value_text);
        valueIcon = (AppCompatImageView) hasViews.internalFindViewById(R.id.property_value_icon);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_property_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

}
