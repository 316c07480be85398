/*
 * Builds the notification banner view from view_inner_notification and binds its avatar and name
 * views before bindViews runs. It follows the same flow as the avatar view. The constructor
 * registers this view on its own notifier, and the first onFinishInflate inflates the layout and
 * fires the notifier so onViewChanged can look the children up.
 */
package com.bratevan.net.presentation.innernotifications;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InnerNotificationItemView_ extends InnerNotificationItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * An instance made in code is not built by a LayoutInflater, so nothing else calls
     * onFinishInflate. create calls it itself so the children exist when the view is returned.
     */
    public static InnerNotificationItemView create(Context context) {
        InnerNotificationItemView_ instance_ = new InnerNotificationItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public InnerNotificationItemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands on it, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarView = (InnerNotificationAvatarImageView) hasViews.internalFindViewById(R.id.avatar_view);
        nameText = (TextView) hasViews.internalFindViewById(R.id.name_text);
        // bindViews runs only after both fields have been looked up.
        bindViews();
    }

    @Override
    public void onFinishInflate() {
        // Later calls skip the inflate and only reach super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_inner_notification, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
