/*
 * Builds the list row by inflating view_app_billing_google_list_item into itself and binding its
 * child views. Each constructor runs init_, which briefly swaps in this view's own notifier so the
 * view registers as its listener. The build factories construct the view and call onFinishInflate.
 * That inflates the layout at most once, guarded by alreadyInflated_, and then notifies, which
 * leads to onViewChanged. onViewChanged assigns the fields declared in
 * InAppBillingGoogleListItemVIew and calls reary. When the view comes from XML, the framework
 * calls onFinishInflate itself.
 */
package com.bratevan.net.presentation.inappbilling;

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

public final class InAppBillingGoogleListItemVIew_
    extends InAppBillingGoogleListItemVIew
    implements HasViews, OnViewChangedListener
{

    /**
     * This guard keeps a second onFinishInflate call from inflating the layout again and adding a
     * duplicate set of children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InAppBillingGoogleListItemVIew_(Context context) {
        super(context);
        init_();
    }

    public InAppBillingGoogleListItemVIew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InAppBillingGoogleListItemVIew_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public InAppBillingGoogleListItemVIew_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static InAppBillingGoogleListItemVIew build(Context context) {
        InAppBillingGoogleListItemVIew_ instance = new InAppBillingGoogleListItemVIew_(context);
        // A view built in code does not pass through layout inflation, which is what normally
        // calls onFinishInflate, so the factory calls it to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view, so
            // findViewById can reach them.
            inflate(getContext(), R.layout.view_app_billing_google_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate runs on every call, including ones where inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener targets the current notifier, so the swap ties this view
        // to its own notifier; restoring the previous one leaves other notifiers unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static InAppBillingGoogleListItemVIew build(Context context, AttributeSet attrs) {
        InAppBillingGoogleListItemVIew_ instance = new InAppBillingGoogleListItemVIew_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static InAppBillingGoogleListItemVIew build(Context context, AttributeSet attrs, int defStyleAttr) {
        InAppBillingGoogleListItemVIew_ instance = new InAppBillingGoogleListItemVIew_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static InAppBillingGoogleListItemVIew build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        InAppBillingGoogleListItemVIew_ instance = new InAppBillingGoogleListItemVIew_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.root_layout));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        baseStrikePriceText = ((TextView) hasViews.internalFindViewById(R.id.base_strike_price_text));
        descriptionText = ((TextView) hasViews.internalFindViewById(R.id.description_text));
        kingBuyImage = ((ImageView) hasViews.internalFindViewById(R.id.king_buy_image));
        buyButton = ((TextView) hasViews.internalFindViewById(R.id.buy_button));
        // reary runs only after rootLayout is assigned, because it reads the root layout's
        // background. A layout without root_layout, or a root with no background, fails at that
        // point.
        reary();
    }

}
