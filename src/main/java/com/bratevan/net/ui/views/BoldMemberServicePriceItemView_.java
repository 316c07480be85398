/*
 * Adds inflation and view binding to BoldMemberServicePriceItemView. The constructor registers
 * this instance with its own notifier. build then calls onFinishInflate, which inflates the row
 * layout once and triggers onViewChanged to assign the two text fields by id.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoldMemberServicePriceItemView_
        extends BoldMemberServicePriceItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BoldMemberServicePriceItemView_(Context context) {
        super(context);
        init_();
    }

    public static BoldMemberServicePriceItemView build(Context context) {
        BoldMemberServicePriceItemView_ instance = new BoldMemberServicePriceItemView_(context);
        // Inflates the layout and binds the fields, so the returned view is ready for bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are inflated into this view and notified before super.onFinishInflate runs.
            inflate(getContext(), R.layout.view_bold_member_service_price_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and bind would then fail.
        serviceNameText = (TextView) hasViews.internalFindViewById(R.id.service_name_text);
        coinsValueText = (TextView) hasViews.internalFindViewById(R.id.coins_value_text);
    }

}
