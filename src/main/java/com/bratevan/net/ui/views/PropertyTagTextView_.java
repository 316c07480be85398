/*
 * Inflates `view_property_tag_text` into `PropertyTagTextView` and assigns `valueText`. The
 * constructor only subscribes this view to its own notifier. There is no build factory, so
 * `valueText` stays null until `onFinishInflate` is called by the caller or by the framework. That
 * call inflates the layout once and notifies the notifier, which triggers `onViewChanged`.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertyTagTextView_
    extends PropertyTagTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a repeated `onFinishInflate` from inflating the layout twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertyTagTextView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Temporarily installs this view's notifier so the registration lands on it, then puts the
        // previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueText = (AppCompatTextView) hasViews.internalFindViewById(R.id.value_text);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_property_tag_text, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, inflated or not.
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

}
