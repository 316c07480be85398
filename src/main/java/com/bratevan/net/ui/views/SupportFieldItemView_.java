/*
 * Subclass that inflates view_item_support_field into SupportFieldItemView, assigns its four child
 * views and then calls ready. Each constructor first runs the parent's initAttrs, then registers
 * this instance with its own notifier. The first onFinishInflate, whether from a build factory or
 * from layout inflation, inflates the layout and fires the notifier, which reaches onViewChanged.
 * Because of this order, the attribute fields are always filled before ready reads them.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupportFieldItemView_
        extends SupportFieldItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when build has already called onFinishInflate and
     * the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SupportFieldItemView_(Context context) {
        super(context);
        init_();
    }

    public SupportFieldItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SupportFieldItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Without the onFinishInflate call the child fields stay null, and setText would throw a
     * NullPointerException on the label.
     */
    public static SupportFieldItemView build(Context context) {
        SupportFieldItemView_ instance = new SupportFieldItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SupportFieldItemView build(Context context, AttributeSet attrs) {
        SupportFieldItemView_ instance = new SupportFieldItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SupportFieldItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SupportFieldItemView_ instance = new SupportFieldItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_support_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this notifier the current one so that registration attaches to it,
        // then restores the previous notifier.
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
        // ready dereferences the edit text, label and arrow, so the layout must contain those ids;
        // the icon is touched only when an icon resource was given.
        iconImageView = (ImageView) hasViews.internalFindViewById(R.id.icon_image_view);
        textView = (TextView) hasViews.internalFindViewById(R.id.text_view);
        editTextView = (AppCompatEditText) hasViews.internalFindViewById(R.id.edit_text_view);
        endArrowImage = (ImageView) hasViews.internalFindViewById(R.id.end_arrow_image);
        // Called only after all four fields are assigned, because it configures each of them.
        ready();
    }

}
