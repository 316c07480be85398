/*
 * Subclass of ItemContactsFilterView that inflates the view_item_contacts_filter layout into
 * itself and then looks up the item_name_text child into the inherited itemNameText field. Each
 * constructor registers the instance on its private notifier. onFinishInflate inflates once and
 * then fires that notifier, which calls back onViewChanged to do the lookup. A view made in code
 * should come from a build method so that the inflation step runs.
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

public final class ItemContactsFilterView_ extends ItemContactsFilterView
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds only this view as a listener, so notifying it binds this
     * view's children and no other view's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemContactsFilterView_(Context context) {
        super(context);
        init_();
    }

    public ItemContactsFilterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ItemContactsFilterView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ItemContactsFilterView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view created in code, not from XML, never gets that
     * callback from the inflater; the four overloads differ only in which constructor they pass
     * through.
     */
    public static ItemContactsFilterView build(Context context) {
        ItemContactsFilterView_ instance = new ItemContactsFilterView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ItemContactsFilterView build(Context context, AttributeSet attrs) {
        ItemContactsFilterView_ instance = new ItemContactsFilterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ItemContactsFilterView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ItemContactsFilterView_ instance = new ItemContactsFilterView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ItemContactsFilterView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ItemContactsFilterView_ instance = new ItemContactsFilterView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Guards against inflating twice when onFinishInflate is reached both from build and from the
     * XML inflater, or is called again.
     */
    private boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notify below, or findViewById would not yet find
            // item_name_text and itemNameText would stay null.
            inflate(getContext(), R.layout.view_item_contacts_filter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier works on a static current notifier: this view's own is swapped in so the
        // registration lands on it, then the previous one is put back so other views under
        // construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemNameText = ((TextView) hasViews.internalFindViewById(R.id.item_name_text));
    }

}
