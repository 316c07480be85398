/*
 * Builds the avatar view's content from a layout and binds its image. The constructor registers
 * this view on its own notifier. The first onFinishInflate inflates
 * view_inner_notification_avatar_image into the view and fires that notifier, which calls
 * onViewChanged to look up avatar_image and enable drawing. Only the attribute-set constructor
 * exists, so the view comes from layout inflation, and that is what calls onFinishInflate.
 */
package com.bratevan.net.presentation.innernotifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InnerNotificationAvatarImageView_ extends InnerNotificationAvatarImageView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the children from being inflated twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InnerNotificationAvatarImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. This view's
        // notifier is swapped in for the call, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.avatar_image);
        // Runs only after avatarImage is set, because enableDrawing uses it.
        enableDrawing();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The content must be inflated before notifying, or internalFindViewById would find no
            // children.
            inflate(getContext(), R.layout.view_inner_notification_avatar_image, this);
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
