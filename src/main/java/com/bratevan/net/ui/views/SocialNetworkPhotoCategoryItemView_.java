/*
 * The concrete SocialNetworkPhotoCategoryItemView: it inflates
 * R.layout.view_social_network_photo_category_item and fills the inherited categoryImageView,
 * categoryNameText and countItemsText fields. A constructor registers the instance with its own
 * notifier. onFinishInflate inflates the layout at most once and triggers that notifier, and
 * onViewChanged does the lookups. Each static build method constructs the view and then calls
 * onFinishInflate, so a view made in code has its children ready when build returns.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialNetworkPhotoCategoryItemView_ extends SocialNetworkPhotoCategoryItemView implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first inflation, so repeated onFinishInflate calls do not add the layout
     * twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SocialNetworkPhotoCategoryItemView_(Context context) {
        super(context);
        init_();
    }

    public SocialNetworkPhotoCategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SocialNetworkPhotoCategoryItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For creating the view in code without attributes. Inflation happens here rather than through
     * the framework.
     */
    public static SocialNetworkPhotoCategoryItemView build(Context context) {
        SocialNetworkPhotoCategoryItemView_ instance = new SocialNetworkPhotoCategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the item layout under this view, then notifies so the three fields are
            // assigned.
            inflate(getContext(), R.layout.view_social_network_photo_category_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is made
        // current for the call and the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree, so it returns null for every id before inflation.
        return findViewById(id);
    }

    public static SocialNetworkPhotoCategoryItemView build(Context context, AttributeSet attrs) {
        SocialNetworkPhotoCategoryItemView_ instance = new SocialNetworkPhotoCategoryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SocialNetworkPhotoCategoryItemView build(Context context, AttributeSet attrs, int defStyle) {
        SocialNetworkPhotoCategoryItemView_ instance = new SocialNetworkPhotoCategoryItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only assigns the fields, casting each to its declared type; no listeners or follow-up
        // hook are set up for this layout.
        categoryImageView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.category_image_view);
        categoryNameText = (TextView) hasViews.internalFindViewById(R.id.category_name_text);
        countItemsText = (TextView) hasViews.internalFindViewById(R.id.count_items_text);
    }

}
