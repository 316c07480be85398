/*
 * Subclass of SelectorSettingsView that inflates view_settings_selector into the row on the first
 * onFinishInflate, then looks up the title text and the switcher and calls setupViews. It takes an
 * AttributeSet and has no build method, so it gets its onFinishInflate call when it is inflated
 * from a layout.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.ui.views.SwitcherView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectorSettingsView_ extends SelectorSettingsView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectorSettingsView_(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        init_();
    }

    private void init_() {
        // Registers this view as a listener on its own notifier and then restores the previous
        // notifier so other views are untouched; nothing else is injected here.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_settings_selector, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        // titleText is a field of the parent settings class, and setupViews runs only after both
        // fields are assigned.
        titleText = (TextView)hasviews.internalFindViewById(R.id.title_text);
        switcher = (SwitcherView)hasviews.internalFindViewById(R.id.switcher_view);
        setupViews();
    }
}
