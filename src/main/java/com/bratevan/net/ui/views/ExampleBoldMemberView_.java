/*
 * Inflates view_example_bold_member_view, assigns the avatar, name and location views, then calls
 * ready(). Each constructor registers the instance with its own AndroidAnnotations
 * OnViewChangedNotifier and gets userCommand from UserCommand_. The build() methods construct an
 * instance and call onFinishInflate(), which inflates once and triggers onViewChanged().
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.utils.command.UserCommand_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExampleBoldMemberView_ extends ExampleBoldMemberView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation when onFinishInflate runs again, for example after the framework
     * inflates this view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExampleBoldMemberView_(Context context) {
        super(context);
        init_();
    }

    public ExampleBoldMemberView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ExampleBoldMemberView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ExampleBoldMemberView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    public static ExampleBoldMemberView build(Context context) {
        ExampleBoldMemberView_ instance = new ExampleBoldMemberView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, because onViewChanged looks the
            // children up by id.
            inflate(getContext(), R.layout.view_example_bold_member_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // userCommand is set in the constructor, before build() calls onFinishInflate(), so
        // ready() can read it.
        userCommand = UserCommand_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type fails with a ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static ExampleBoldMemberView build(Context context, AttributeSet attrs) {
        ExampleBoldMemberView_ instance = new ExampleBoldMemberView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ExampleBoldMemberView build(Context context, AttributeSet attrs, int defStyle) {
        ExampleBoldMemberView_ instance = new ExampleBoldMemberView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static ExampleBoldMemberView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        ExampleBoldMemberView_ instance = new ExampleBoldMemberView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarSwitcherView = (AvatarSwitcherView) hasViews.internalFindViewById(R.id.avatar_view);
        nameTextView = (TextView) hasViews.internalFindViewById(R.id.name_text);
        locationTextView = (TextView) hasViews.internalFindViewById(R.id.location_text);

        // ready() comes last because it writes to all three views found above.
        ready();
    }
}
