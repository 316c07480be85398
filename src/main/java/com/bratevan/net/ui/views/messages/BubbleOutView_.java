/*
 * Binds BubbleOutView to the view_bubble_out layout. Construction registers the view on its own
 * notifier. onFinishInflate, called from build or by the framework after XML inflation, inflates
 * the layout once and fires that notifier. onViewChanged then fills the six child fields that bind
 * and chooseStatusMessage read, so calling either before this step hits null fields.
 */
package com.bratevan.net.ui.views.messages;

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

public final class BubbleOutView_
    extends BubbleOutView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is never added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BubbleOutView_(Context context) {
        super(context);
        init_();
    }

    public BubbleOutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BubbleOutView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public BubbleOutView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static BubbleOutView build(Context context) {
        BubbleOutView_ instance = new BubbleOutView_(context);
        // Runs the inflation path by hand, since only XML inflation triggers onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the inflated children directly under this
            // RelativeLayout.
            inflate(getContext(), R.layout.view_bubble_out, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Making this view's notifier the current one lets the static register call reach it;
        // restoring the previous one keeps any view under construction elsewhere on its own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an unknown id; the unchecked cast fails only when the result is
        // assigned to a field of a mismatched type.
        return (T) findViewById(id);
    }

    public static BubbleOutView build(Context context, AttributeSet attrs) {
        BubbleOutView_ instance = new BubbleOutView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BubbleOutView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BubbleOutView_ instance = new BubbleOutView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BubbleOutView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        BubbleOutView_ instance = new BubbleOutView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imFlexBoxLayout = hasViews.internalFindViewById(R.id.msg_layout);
        chatMsg = hasViews.internalFindViewById(R.id.chat_msg);
        dateView = hasViews.internalFindViewById(R.id.date_view);
        // The layout must hold an ImageView at status_icon and a TextView at status, or these
        // assignments throw ClassCastException.
        statusIcon = hasViews.internalFindViewById(R.id.status_icon);
        statusTextView = hasViews.internalFindViewById(R.id.status);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
    }

}
