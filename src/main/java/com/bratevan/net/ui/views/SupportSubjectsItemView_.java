/*
 * Inflates view_item_support_subjects into SupportSubjectsItemView and assigns its text_view label
 * so bind can use it. Each constructor registers the instance with a private notifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged. The
 * build factories construct the view and call onFinishInflate at once, so a returned view is ready
 * for bind. The one-argument build also carries the full-width, content-height layout params set
 * by the parent constructor.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupportSubjectsItemView_
        extends SupportSubjectsItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that a second call neither inflates the layout again nor
     * rebinds the label.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SupportSubjectsItemView_(Context context) {
        super(context);
        init_();
    }

    public SupportSubjectsItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SupportSubjectsItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Typical entry point for rows made in code; the returned view already has its label bound.
     */
    public static SupportSubjectsItemView build(Context context) {
        SupportSubjectsItemView_ instance = new SupportSubjectsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SupportSubjectsItemView build(Context context, AttributeSet attrs) {
        SupportSubjectsItemView_ instance = new SupportSubjectsItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SupportSubjectsItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SupportSubjectsItemView_ instance = new SupportSubjectsItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views as children of this row.
            inflate(getContext(), R.layout.view_item_support_subjects, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this listener on its own notifier and then restores whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the label is bound; no further setup follows, unlike the field row.
        textView = (TextView) hasViews.internalFindViewById(R.id.text_view);
    }

}
