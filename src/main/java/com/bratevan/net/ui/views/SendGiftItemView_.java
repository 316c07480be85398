/*
 * Makes SendGiftItemView usable when built in code. create makes the instance and calls
 * onFinishInflate, which inflates view_send_gift_item into the view once. Through the notifier
 * registered in the constructor, it then calls onViewChanged to fill giftImage and priceText. bind
 * must not run before create returns, as both fields are null until then.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendGiftItemView_
        extends SendGiftItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean viewInitialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public SendGiftItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public static SendGiftItemView create(Context context) {
        SendGiftItemView_ instance = new SendGiftItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes this instance's notifier current only while registering, then restores the previous
     * one.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!viewInitialized) {
            viewInitialized = true;
            inflate(getContext(), R.layout.view_send_gift_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        giftImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.gift_image);
        priceText = (TextView) hasViews.internalFindViewById(R.id.coins_gift_text);
    }
}
