/*
 * Subclass of MyGuestsFragment that supplies its adapter, views and saved tab position through
 * AndroidAnnotations hooks. onCreate registers this instance as the view listener, gets the
 * adapter and restores tabPosition before the parent's onCreate runs. After the view is created,
 * onViewChanged looks up the views and runs ready, initRecyclerView and initTabs in that order.
 * onDestroyView clears the view fields, and the builder creates this subclass with the given
 * arguments.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.MyGuestsAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGuestsFragment_ extends MyGuestsFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current while init_ registers the listener, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_guests, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only view fields are cleared; the adapter and tabPosition are kept, so a recreated view
        // reuses them.
        contentView_ = null;
        tabLayout = null;
        swipeRefreshLayout = null;
        mainContainer = null;
        emptyListPlaceholderView = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is obtained before any view exists because initRecyclerView uses it right
        // after the views are found.
        myGuestsAdapter = MyGuestsAdapter_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyGuestsFragment_.FragmentBuilder_ builder() {
        return new MyGuestsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tab_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        mainContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.main_container);
        emptyListPlaceholderView = (EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view);
        recyclerView = (LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        // Order matters: ready needs swipeRefreshLayout, initRecyclerView needs recyclerView and
        // the adapter, and initTabs selects the tab at the restored tabPosition.
        ready();
        initRecyclerView();
        initTabs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read in restoreSavedInstanceState_.
        outState.putInt("tabPosition", tabPosition);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Restored in onCreate, before initTabs runs, so the tab selected before recreation is
        // selected again; with no saved state tabPosition stays 0.
        tabPosition = savedInstanceState.getInt("tabPosition");
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MyGuestsFragment_.FragmentBuilder_, MyGuestsFragment> {

        @Override
        public MyGuestsFragment build() {
            // Builds the subclass so the hooks above run, returned as MyGuestsFragment.
            MyGuestsFragment_ fragment_ = new MyGuestsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
