/*
 * The concrete ProfileExceptionView: it inflates R.layout.view_profile_exception into itself and
 * fills the inherited view fields. Each constructor registers the instance with its own
 * OnViewChangedNotifier. Inflation happens in onFinishInflate, which runs either when the
 * framework inflates the view from XML or when a static build method calls it directly. The
 * notifier then calls onViewChanged, which looks up each child by id. A view created in code with
 * only a constructor has null children until onFinishInflate runs, so build is the way to get a
 * usable instance.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileExceptionView_ extends ProfileExceptionView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that later calls do not add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileExceptionView_(Context context) {
        super(context);
        init_();
    }

    public ProfileExceptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileExceptionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ProfileExceptionView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Creates the view in code and inflates it immediately, so the returned view can be passed to
     * bind.
     */
    public static ProfileExceptionView build(Context context) {
        ProfileExceptionView_ instance = new ProfileExceptionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children under this view and then binds the fields to them. The
            // call to super below runs every time, including repeat calls.
            inflate(getContext(), R.layout.view_profile_exception, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds the listener to whichever notifier is current. This
        // instance's notifier is therefore made current for the call, and the previous notifier is
        // restored afterwards so it is left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ProfileExceptionView build(Context context, AttributeSet attrs) {
        ProfileExceptionView_ instance = new ProfileExceptionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileExceptionView build(Context context, AttributeSet attrs, int defStyle) {
        ProfileExceptionView_ instance = new ProfileExceptionView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileExceptionView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ProfileExceptionView_ instance = new ProfileExceptionView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type: a type mismatch with the layout throws
        // ClassCastException, and an id missing from the layout leaves the field null.
        rootLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.root_layout);
        avatarImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.avatar_image);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
        messageTextView = (TextView) hasViews.internalFindViewById(R.id.message_text_view);
        actionButton = (AppCompatButton) hasViews.internalFindViewById(R.id.action_button);
    }

}
