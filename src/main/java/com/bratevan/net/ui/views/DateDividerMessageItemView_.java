/*
 * Inflates view_date_divider_message_item into the divider and assigns dateDividerText. Each of
 * the four constructors registers the instance with its own AndroidAnnotations
 * OnViewChangedNotifier. The matching build() methods construct an instance and call
 * onFinishInflate(), which inflates once and triggers onViewChanged().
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

public final class DateDividerMessageItemView_ extends DateDividerMessageItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation when onFinishInflate runs again, for example after the framework
     * inflates this view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DateDividerMessageItemView_(Context context) {
        super(context);
        init_();
    }

    public DateDividerMessageItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DateDividerMessageItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public DateDividerMessageItemView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    public static DateDividerMessageItemView build(Context context) {
        DateDividerMessageItemView_ instance = new DateDividerMessageItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, so the text view exists when
            // onViewChanged looks it up by id.
            inflate(getContext(), R.layout.view_date_divider_message_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes registerOnViewChangedListener attach to it.
        // Restoring the previous notifier leaves other views' registrations as they were.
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

    public static DateDividerMessageItemView build(Context context, AttributeSet attrs) {
        DateDividerMessageItemView_ instance = new DateDividerMessageItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DateDividerMessageItemView build(Context context, AttributeSet attrs, int defStyle) {
        DateDividerMessageItemView_ instance = new DateDividerMessageItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DateDividerMessageItemView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        DateDividerMessageItemView_ instance = new DateDividerMessageItemView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Unlike the contact row, there is no ready step here; the field is simply set.
        dateDividerText = (TextView) hasViews.internalFindViewById(R.id.date_divider_text);
    }
}
