/*
 * Inflates view_contact_item into the row, fills the ContactItemView fields with its children,
 * then calls ready(). Each constructor registers the instance with its own AndroidAnnotations
 * OnViewChangedNotifier. The build() methods construct an instance and call onFinishInflate(),
 * which inflates once and triggers onViewChanged().
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactItemView_ extends ContactItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation when onFinishInflate runs again, for example when the framework
     * calls it after inflating this view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContactItemView_(Context context) {
        super(context);
        init_();
    }

    public ContactItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ContactItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ContactItemView build(Context context) {
        ContactItemView_ instance = new ContactItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, because onViewChanged looks the
            // children up by id.
            inflate(getContext(), R.layout.view_contact_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes registerOnViewChangedListener attach to it.
        // Restoring the previous notifier afterwards leaves other views' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type fails with a ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static ContactItemView build(Context context, AttributeSet attrs) {
        ContactItemView_ instance = new ContactItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ContactItemView build(Context context, AttributeSet attrs, int defStyle) {
        ContactItemView_ instance = new ContactItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarWithStatusView = (AvatarSwitcherView) hasViews.internalFindViewById(R.id.avatar_view);
        nameText = (TextView) hasViews.internalFindViewById(R.id.name_text);
        statusMessageImage = (ImageView) hasViews.internalFindViewById(R.id.status_message_image);
        lastMessageText = (FadingOverlayTextView) hasViews.internalFindViewById(R.id.last_message_text);
        memberIsBoldTitleText = (TextView) hasViews.internalFindViewById(R.id.member_is_bold_title_text);
        typingStatusText = (TextView) hasViews.internalFindViewById(R.id.typing_status_text);
        countMessageText = (TextView) hasViews.internalFindViewById(R.id.count_message_text);
        countNewMessagesText = (TextView) hasViews.internalFindViewById(R.id.count_new_message_text);

        // ready() comes last so its constraint snapshot sees all the inflated children.
        ready();
    }
}
