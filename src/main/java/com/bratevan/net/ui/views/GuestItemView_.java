/*
 * Wraps GuestItemView so it inflates view_item_guest into itself the first time onFinishInflate
 * runs and then binds the avatar and text fields. Each constructor registers this object as the
 * listener of its own notifier. build constructs an instance and triggers inflation itself.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestItemView_
    extends GuestItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from inflating the layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GuestItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate from the framework, so build calls it before
     * returning.
     */
    public static GuestItemView build(Context context) {
        GuestItemView_ instance = new GuestItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view; notifyViewChanged then calls onViewChanged, which assigns
            // the fields before the base onFinishInflate runs.
            inflate(getContext(), R.layout.view_item_guest, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough to register the listener, then
        // puts back the one that was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarSwitcherView = hasViews.internalFindViewById(R.id.avatar_view);
        // Each lookup yields null if the layout lacks that id, and the casts fail if the id refers
        // to a view of another type.
        nameText = ((TextView) hasViews.internalFindViewById(R.id.name_text));
        locationText = ((TextView) hasViews.internalFindViewById(R.id.location_text));
        lastVisitText = ((TextView) hasViews.internalFindViewById(R.id.last_visit_text));
        memberIsBoldTitleText = ((TextView) hasViews.internalFindViewById(R.id.member_is_bold_title_text));
    }

}
