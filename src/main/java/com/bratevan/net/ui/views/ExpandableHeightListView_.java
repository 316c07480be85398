/*
 * Adds layout inflation and view binding to ExpandableHeightListView for instances built from XML
 * with attributes. The constructor registers this object as the listener of its own
 * OnViewChangedNotifier. Later, onFinishInflate inflates view_expandable_height_list into this
 * view and fires that notifier, and the callback looks up warningTextView through
 * internalFindViewById. Until onFinishInflate has run, warningTextView is unset.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpandableHeightListView_ extends ExpandableHeightListView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Guards onFinishInflate so the layout is inflated and the callback fired at most once, even
     * if the method is called again.
     */
    private boolean inflated = false;

    public ExpandableHeightListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        warningTextView = (TextView) hasViews.internalFindViewById(R.id.warning_text_view);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_expandable_height_list, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
