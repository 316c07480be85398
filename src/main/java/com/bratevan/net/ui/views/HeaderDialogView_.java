/*
 * Wraps HeaderDialogView so it inflates header_dialog_with_close_button into itself once and binds
 * the title and back button fields. It attaches click listeners that forward to back and close,
 * then calls ready so the stored title reaches the screen. Each constructor registers this object
 * as the listener of its own notifier. The build factories construct an instance and trigger
 * inflation themselves.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaderDialogView_
    extends HeaderDialogView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen only once, whether onFinishInflate is called by a build method or by
     * the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HeaderDialogView_(Context context) {
        super(context);
        init_();
    }

    public HeaderDialogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HeaderDialogView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public HeaderDialogView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Creating the view in code never triggers onFinishInflate, so build calls it to inflate, bind
     * and apply the title.
     */
    public static HeaderDialogView build(Context context) {
        HeaderDialogView_ instance = new HeaderDialogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view; notifyViewChanged then runs onViewChanged before the base
            // onFinishInflate.
            inflate(getContext(), R.layout.header_dialog_with_close_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just for the registration, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: an id that maps to a view of the wrong type fails where the result is
        // assigned.
        return (T)findViewById(id);
    }

    public static HeaderDialogView build(Context context, AttributeSet attrs) {
        HeaderDialogView_ instance = new HeaderDialogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static HeaderDialogView build(Context context, AttributeSet attrs, int defStyleAttr) {
        HeaderDialogView_ instance = new HeaderDialogView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static HeaderDialogView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        HeaderDialogView_ instance = new HeaderDialogView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = hasViews.internalFindViewById(R.id.title_text);
        backButtonImage = hasViews.internalFindViewById(R.id.back_button);
        // The close button is kept only in a local variable, since it is used just to attach its
        // listener.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        // Each listener is attached only if the layout contains that view.
        if (backButtonImage!= null) {
            backButtonImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delegates to back, which itself does nothing when no OnClickButtons listener
                    // is set.
                    HeaderDialogView_.this.back();
                }
            });
        }
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeaderDialogView_.this.close();
                }
            });
        }
        // Called last, once titleText is bound, so a title already read from attributes in the
        // constructor is shown.
        ready();
    }

}
