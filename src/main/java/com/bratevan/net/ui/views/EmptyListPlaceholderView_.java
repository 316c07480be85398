/*
 * Provides the concrete EmptyListPlaceholderView when it is declared in XML with attributes. The
 * constructor registers the view with its own notifier. onFinishInflate inflates the placeholder
 * layout into the view once, then triggers onViewChanged. That callback binds the icon, title and
 * message, then applies the type read from the attributes.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyListPlaceholderView_ extends EmptyListPlaceholderView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public EmptyListPlaceholderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    private void registerNotifier() {
        // The previous notifier is restored after registering, so the registration stays with this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.icon = (ImageView) hasViews.internalFindViewById(R.id.placeholder_image);
        this.titleText = (TextView) hasViews.internalFindViewById(R.id.placeholder_title);
        this.messageText = (TextView) hasViews.internalFindViewById(R.id.placeholder_message);

        // This runs after the three lookups, because setType writes to the icon and both texts.
        applyType();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the placeholder layout from being inflated twice if onFinishInflate is
        // called again.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_empty_list_placeholder, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
