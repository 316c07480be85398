/*
 * Supplies the child views that MessageOutItemView expects. Each constructor registers this object
 * as a listener on its own notifier. onFinishInflate then inflates view_bubble_out into this view
 * once and fires that notifier, which calls onViewChanged to look up the seven child fields by id.
 * The static build methods construct an instance and call onFinishInflate at once, so a view made
 * in code has its children bound before it is returned.
 */
package com.bratevan.net.presentation.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.ImFlexBoxLayout;
import com.vanniktech.emoji.EmojiTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageOutItemView_
    extends MessageOutItemView
    implements HasViews, OnViewChangedListener
{
    /**
     * Guards against inflating twice: build calls onFinishInflate directly, and the framework can
     * call it again for a view inflated from XML.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier(); 

    public MessageOutItemView_(Context context) {
        super(context);
        init_();
    }

    public static MessageOutItemView build(Context context) {
        MessageOutItemView_ instance = new MessageOutItemView_(context);
        // Called here because a view built in code never receives the framework's onFinishInflate,
        // and the fields would otherwise stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bubble_out, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the children have been added and the fields bound.
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current, registers this object on it, then restores the
     * previous notifier so listeners are not mixed between objects.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, and a view of another type
        // there makes the cast throw ClassCastException.
        imFlexBoxLayout = (ImFlexBoxLayout) hasViews.internalFindViewById(R.id.msg_layout);
        chatMsg = (EmojiTextView) hasViews.internalFindViewById(R.id.chat_msg);
        messageIsDeletedTitleText = (TextView) hasViews.internalFindViewById(R.id.message_is_deleted_title_text);
        dateView = (TextView) hasViews.internalFindViewById(R.id.date_view);
        statusIcon = (ImageView) hasViews.internalFindViewById(R.id.status_icon);
        statusTextView = (TextView) hasViews.internalFindViewById(R.id.status);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
    }

    public static MessageOutItemView build(Context context, AttributeSet attributeSet) {
        MessageOutItemView_ instance = new MessageOutItemView_(context, attributeSet);
        instance.onFinishInflate();
        return instance;
    }

    public static MessageOutItemView build(Context context, AttributeSet attributeSet, int defStyle) {
        MessageOutItemView_ instance = new MessageOutItemView_(context, attributeSet, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public MessageOutItemView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public MessageOutItemView_(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init_();
    }

}
