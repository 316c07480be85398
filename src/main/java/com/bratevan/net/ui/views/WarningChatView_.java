/*
 * Inflates the chat warning layout into this view once, fills WarningChatView's button and text
 * fields by id, and then calls initViews, using the same notifier handshake between the
 * constructors and onFinishInflate.
 */
package com.bratevan.net.ui.views;

import android.view.View;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarningChatView_ extends WarningChatView implements HasViews, OnViewChangedListener {
    private boolean inflated;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public WarningChatView_(android.content.Context context) {
        super(context);
        init_();
    }

    public WarningChatView_(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Either constructor registers this object on its own notifier and then restores the previous
     * global notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_warning_chat, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.buyAbonementButton = (IconButton) hasViews.internalFindViewById(R.id.buy_abonement_button);
        this.warningTextView = (TextView) hasViews.internalFindViewById(R.id.warning_text_view);
        // initViews runs after both fields are assigned, so it can use them, though either may be
        // null if its id is absent from the layout.
        initViews();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
