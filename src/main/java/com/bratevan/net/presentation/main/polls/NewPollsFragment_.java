/*
 * Supplies the view wiring for NewPollsFragment. It inflates fragment_new_polls when the base
 * class returns no view. After the view is created, it finds the swipe layout, the list, the dot
 * progress bar and the placeholder by id, stores them in the base fields and calls initViews.
 * onDestroyView clears the references again, and FragmentBuilder_ builds this subclass with
 * arguments.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewPollsFragment_ extends NewPollsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    private void initAndroidAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_polls, container, false);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier for the duration of onCreate ties the listener
        // registration to it, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initAndroidAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the root view exists; the notification reaches onViewChanged,
        // which sets up the views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped references free the old views and let the base class's null checks skip work
        // after destruction.
        rootView = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        progressBar = null;
        emptyPlaceholderView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = (LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        emptyPlaceholderView = (EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view);
        initViews();
    }

    @Override
    public View internalFindViewById(int id) {
        // Any lookup before the view is created or after it is destroyed yields null.
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return null;
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewPollsFragment> {

        @Override
        public NewPollsFragment build() {
            // Creating this subclass, not the base class, is what gives the fragment its view
            // wiring.
            NewPollsFragment_ fragment_ = new NewPollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
