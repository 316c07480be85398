/*
 * Binds BubbleInView to the view_bubble_in layout. Each constructor registers the view as a
 * listener on its own notifier. onFinishInflate, run by build or by the framework after XML
 * inflation, inflates the layout into this view once and fires the notifier. onViewChanged then
 * looks up the four child views that bind relies on; nothing else runs after the lookup.
 */
package com.bratevan.net.ui.views.messages;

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

public final class BubbleInView_
    extends BubbleInView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BubbleInView_(Context context) {
        super(context);
        init_();
    }

    public BubbleInView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BubbleInView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public BubbleInView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static BubbleInView build(Context context) {
        BubbleInView_ instance = new BubbleInView_(context);
        // A view created in code gets no onFinishInflate from the framework, so build calls it to
        // inflate and bind the children.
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
        // Registration goes to this view's notifier; the previous current one is restored
        // afterwards, so a view being built around this one is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a child of another type surfaces as ClassCastException where the result
        // is assigned, and an unknown id gives null.
        return (T) findViewById(id);
    }

    public static BubbleInView build(Context context, AttributeSet attrs) {
        BubbleInView_ instance = new BubbleInView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BubbleInView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BubbleInView_ instance = new BubbleInView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BubbleInView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        BubbleInView_ instance = new BubbleInView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in view_bubble_in; a missing one leaves its field null, and bind then
        // throws NullPointerException.
        imFlexBoxLayout = hasViews.internalFindViewById(R.id.msg_layout);
        chatMsg = hasViews.internalFindViewById(R.id.chat_msg);
        dateView = hasViews.internalFindViewById(R.id.date_view);
        selectedOverlay = hasViews.internalFindViewById(R.id.selected_overlay);
    }

}
