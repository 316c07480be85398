/*
 * Binds FilterChipBar to its layout through the AndroidAnnotations view wiring, and carries the
 * chip titles across state save and restore. Each constructor registers the view on its own
 * notifier. onFinishInflate is called by build, or by the framework after XML inflation; it
 * inflates the layout once and fires that notifier, which reaches onViewChanged to set chipGroup
 * and draw the current titles. Saved state is a Bundle holding the parent's state plus the titles
 * wrapped with Parceler.
 */
package com.bratevan.net.ui.views.filterchip;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.bratevan.net.R;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class FilterChipBar_
    extends FilterChipBar
    implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Lets onFinishInflate inflate only once, because build calls it directly and the framework
     * may call it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterChipBar_(Context context) {
        super(context);
        init_();
    }

    public FilterChipBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterChipBar_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public FilterChipBar_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static FilterChipBar build(Context context) {
        FilterChipBar_ instance = new FilterChipBar_(context);
        // Needed because onFinishInflate runs on its own only for views inflated from XML.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_filter_chip_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register with it, then puts the
        // previous one back, so an outer view being built at the same time keeps its own
        // listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static FilterChipBar build(Context context, AttributeSet attrs) {
        FilterChipBar_ instance = new FilterChipBar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterChipBar build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterChipBar_ instance = new FilterChipBar_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterChipBar build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        FilterChipBar_ instance = new FilterChipBar_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chipGroup = hasViews.internalFindViewById(R.id.chip_group);
        // chipGroup must be set before ready, which adds chips to it.
        ready();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle state = new Bundle();
        state.putParcelable("instanceState", superState);

            saveInstanceState(state);

        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putParcelable("chipTitles", Parcels.wrap(chipTitles));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        Bundle bundle = (Bundle) state;

        Parcelable superState = bundle.getParcelable("instanceState");

        // Titles are replaced before super runs, because the parent's restore redraws chips from
        // chipTitles.
        chipTitles = (java.util.List<String>) Parcels.unwrap(bundle.getParcelable("chipTitles"));

        super.onRestoreInstanceState(superState);
    }

}
