/*
 * Holds a loading row: the layout_loading_item layout inflated into a ProgressMemberView with its
 * progress bar bound. The constructor registers this view on its own notifier. build then calls
 * onFinishInflate, which inflates once and notifies, and onViewChanged sets progressBar.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Has only a Context constructor. Instances come from build(), which inflates layout_loading_item
 * and binds progressBar.
 */
public final class ProgressMemberView_ extends ProgressMemberView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ProgressMemberView_(Context context) {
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
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls skip inflation and binding and only run the superclass method.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_loading_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Constructing with new ProgressMemberView_ directly leaves progressBar null until
     * onFinishInflate runs; build takes that step.
     */
    public static ProgressMemberView build(Context context) {
        ProgressMemberView_ instance = new ProgressMemberView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
