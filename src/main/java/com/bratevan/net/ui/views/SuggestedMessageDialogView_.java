/*
 * Makes SuggestedMessageDialogView inflate its own layout and bind its text switcher before the
 * parent's own finish-inflate logic runs. Each constructor registers the instance with a private
 * notifier. The build factories construct and then call onFinishInflate directly, which inflates
 * view_suggested_message_dialog into this view once and fires the notifier. That leads to
 * onViewChanged, which looks up the switcher and then calls setFactory and loadAnimations. A view
 * created from XML reaches the same path through the framework's own onFinishInflate call.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuggestedMessageDialogView_
    extends SuggestedMessageDialogView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice: build calls onFinishInflate itself, and any later call must
     * not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds only this instance as listener, so notifyViewChanged on it reaches this object's
     * onViewChanged and no other view's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SuggestedMessageDialogView_(Context context) {
        super(context);
        init_();
    }

    public SuggestedMessageDialogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SuggestedMessageDialogView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SuggestedMessageDialogView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Construction alone leaves the switcher unbound, so onFinishInflate is invoked here before
     * the instance is handed out.
     */
    public static SuggestedMessageDialogView build(Context context) {
        SuggestedMessageDialogView_ instance = new SuggestedMessageDialogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SuggestedMessageDialogView build(Context context, AttributeSet attrs) {
        SuggestedMessageDialogView_ instance = new SuggestedMessageDialogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SuggestedMessageDialogView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SuggestedMessageDialogView_ instance = new SuggestedMessageDialogView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SuggestedMessageDialogView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SuggestedMessageDialogView_ instance = new SuggestedMessageDialogView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_suggested_message_dialog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the layout is inflated and the switcher is
        // bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current static one just long enough to register this
        // listener. It then restores the previous notifier, so another view being set up at the
        // same time keeps its own registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The switcher field is set first so that the two parent-class setup calls that follow run
        // only after it is bound.
        suggestTextSwitcher = ((TextSwitcher) hasViews.internalFindViewById(R.id.suggest_text_switcher));
        setFactory();
        loadAnimations();
    }

}
