/*
 * Provides the concrete ContextDialogListItemView for the context menu list item layout. build
 * constructs the view and calls onFinishInflate. That call inflates the layout a single time and
 * triggers onViewChanged, which assigns itemText from the text1 child. The constructor registers
 * this view by making its own notifier current, then restoring the previous one.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContextDialogListItemView_ extends ContextDialogListItemView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ContextDialogListItemView_(Context context) {
        super(context);
        registerNotifier();
    }

    /**
     * Use this factory instead of the constructor, because itemText stays null until
     * onFinishInflate has run.
     */
    public static ContextDialogListItemView build(Context context) {
        ContextDialogListItemView_ instance = new ContextDialogListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void registerNotifier() {
        // The displaced notifier is restored, so the registration stays attached to this
        // instance's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemText = (TextView) hasViews.internalFindViewById(R.id.text1);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag keeps repeated calls from adding the layout's children a second time.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.context_menu_list_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
