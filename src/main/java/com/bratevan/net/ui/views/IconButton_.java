/*
 * Wraps IconButton so it inflates view_icon_button into itself once and binds the text and image
 * fields. It then calls init so the values read from attributes in the constructors are applied to
 * those views. Each constructor registers this object as the listener of its own notifier. The
 * build factories construct an instance and trigger inflation themselves.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IconButton_
    extends IconButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IconButton_(Context context) {
        super(context);
        init_();
    }

    public IconButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public IconButton_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Construction in code never triggers onFinishInflate, so build calls it to inflate, bind and
     * run init.
     */
    public static IconButton build(Context context) {
        IconButton_ instance = new IconButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view; notifyViewChanged then calls onViewChanged before the base
            // onFinishInflate.
            inflate(getContext(), R.layout.view_icon_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current while registering the listener, then restores the
        // one that was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type fails where the result is assigned.
        return (T)findViewById(id);
    }

    public static IconButton build(Context context, AttributeSet attrs) {
        IconButton_ instance = new IconButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static IconButton build(Context context, AttributeSet attrs, int defStyleAttr) {
        IconButton_ instance = new IconButton_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView = hasViews.internalFindViewById(R.id.text_view);
        startImageView = hasViews.internalFindViewById(R.id.start_image_view);
        endImageView = hasViews.internalFindViewById(R.id.end_image_view);
        endTextView = hasViews.internalFindViewById(R.id.end_text_view);
        // The constructors have already filled the attribute fields, so init can apply them now
        // that the four views are bound.
        init();
    }

}
