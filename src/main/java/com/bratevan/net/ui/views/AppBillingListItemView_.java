/*
 * Adds inflation and view binding to AppBillingListItemView. Each constructor registers this
 * instance as a listener on its own OnViewChangedNotifier. onFinishInflate inflates the item
 * layout into the view once, then notifies that notifier, which calls onViewChanged. onViewChanged
 * looks up the child views by id and stores them in the parent's fields. The static build methods
 * construct an instance and call onFinishInflate themselves, since nothing inflates it from XML.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppBillingListItemView_
        extends AppBillingListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called by both build and
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // Inflation and notification must finish before super.onFinishInflate, so the fields are
        // bound by the time it returns.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_app_billing_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public AppBillingListItemView_(Context context) {
        super(context);
        init_();
    }

    public AppBillingListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AppBillingListItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public AppBillingListItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Makes this instance's notifier the current one only while registering, then restores the
        // previous one so other views' registration is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AppBillingListItemView build(Context context) {
        AppBillingListItemView_ instance = new AppBillingListItemView_(context);
        // Calling onFinishInflate here is what inflates the layout and binds the fields, so
        // instances from build are ready for bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to resolve ids against this view's own hierarchy.
        return findViewById(id);
    }

    public static AppBillingListItemView build(Context context, AttributeSet attrs) {
        AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AppBillingListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static AppBillingListItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AppBillingListItemView_ instance = new AppBillingListItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is cast to the type the parent declares; an id missing from the layout leaves
        // its field null.
        rootLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.root_layout);
        radioButtonImage = (ImageView) hasViews.internalFindViewById(R.id.radio_button);
        titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
        baseStrikePriceText = (TextView) hasViews.internalFindViewById(R.id.base_strike_price_text);
        descriptionText = (TextView) hasViews.internalFindViewById(R.id.description_text);
        kingBuyImage = (ImageView) hasViews.internalFindViewById(R.id.king_buy_image);
        buyButton = (TextView) hasViews.internalFindViewById(R.id.buy_button);
    }

}
