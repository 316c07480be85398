/*
 * Provides the concrete EditMessageBlockView, with constructors for code and for XML. Each
 * constructor registers the view with its own notifier. When onFinishInflate runs, the edit
 * message block layout is inflated into the view once. onViewChanged then assigns the title text
 * and the close button from that layout.
 */
package com.bratevan.net.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditMessageBlockView_ extends EditMessageBlockView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public EditMessageBlockView_(android.content.Context context) {
        super(context);
        init_();
    }

    /**
     * This constructor is used when the view is declared in XML. The layout inflater then calls
     * onFinishInflate, which adds the block's children.
     */
    public EditMessageBlockView_(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The displaced notifier is restored after registering, so only this instance's notifier
        // holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.title = (TextView) hasViews.internalFindViewById(R.id.message_edit_title_text_view);
        this.closeButton = (ImageView) hasViews.internalFindViewById(R.id.close_button);
    }

    @Override
    public void onFinishInflate() {
        // The flag guards against inflating the block's children twice.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_edit_message_block, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
