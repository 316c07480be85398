/*
 * Subclass used through build. It inflates view_bubble_in into itself once, then looks up the five
 * view fields of MessageInItemView by id. The constructors register the instance on its own
 * notifier, and the notify call in onFinishInflate runs onViewChanged; bind depends on that having
 * happened. Unlike the outgoing image view, no ready hook is called after the fields are bound.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.vanniktech.emoji.EmojiTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageInItemView_
        extends MessageInItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a second call, from the framework after XML inflation,
     * doesn't add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MessageInItemView_(Context context) {
        super(context);
        init_();
    }

    public MessageInItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MessageInItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MessageInItemView build(Context context) {
        MessageInItemView_ instance = new MessageInItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bubble_in, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MessageInItemView build(Context context, AttributeSet attrs) {
        MessageInItemView_ instance = new MessageInItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MessageInItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MessageInItemView_ instance = new MessageInItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast fails at once if an id belongs to a view of another type.
        imFlexBoxLayout = (ImFlexBoxLayout) hasViews.internalFindViewById(R.id.msg_layout);
        chatMsg = (EmojiTextView) hasViews.internalFindViewById(R.id.chat_msg);
        messageIsDeletedTitleText = (TextView) hasViews.internalFindViewById(R.id.message_is_deleted_title_text);
        dateView = (TextView) hasViews.internalFindViewById(R.id.date_view);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
    }
}
