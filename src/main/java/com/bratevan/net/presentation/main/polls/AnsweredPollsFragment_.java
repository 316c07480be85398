/*
 * Supplies the view wiring for AnsweredPollsFragment. It inflates fragment_answered_polls when the
 * base class returns no view. Once the view exists, it looks up the swipe layout, the list, the
 * dot progress bar and the placeholder by id, stores them in the base fields and calls initViews.
 * onDestroyView clears those references, and FragmentBuilder_ creates this subclass with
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

public final class AnsweredPollsFragment_ extends AnsweredPollsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    private void initAndroidAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_answered_polls, container, false);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while onCreate runs, so registerOnViewChangedListener
        // attaches this fragment to its own notifier; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initAndroidAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the root view is already in place; the notification leads to
        // onViewChanged and from there to initViews.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views lets them be collected and makes the base class's null checks skip
        // work once the view is destroyed.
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
        // Yields null before onCreateView and after onDestroyView.
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return null;
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AnsweredPollsFragment> {

        @Override
        public AnsweredPollsFragment build() {
            // Building this subclass rather than the base class is what gives the fragment its
            // views.
            AnsweredPollsFragment_ fragment_ = new AnsweredPollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
