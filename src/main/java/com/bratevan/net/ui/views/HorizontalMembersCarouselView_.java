/*
 * Completes HorizontalMembersCarouselView when it is inflated from XML. The constructor registers
 * the view with a private notifier. onFinishInflate then inflates view_horizontal_members_carousel
 * and fires the notifier, and onViewChanged binds titleView and recyclerView. The inflated flag
 * limits this to the first onFinishInflate call.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HorizontalMembersCarouselView_ extends HorizontalMembersCarouselView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private boolean inflated = false;

    public HorizontalMembersCarouselView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        // This runs after both fields are assigned, since setupViews uses them to apply the title
        // icon read in the constructor and to set up the list.
        setupViews();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_horizontal_members_carousel, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
