/*
 * Subclass of AnsweredPollsFragment that performs the AndroidAnnotations view binding. onCreate
 * registers it with its own notifier. onCreateView inflates the polls layout, and onViewCreated
 * notifies onViewChanged, which finds the four views before calling ready. Because ready and the
 * later callbacks use these fields, the fragment must be made through builder(), which creates
 * this subclass.
 */
package com.bratevan.net.ui.fragments.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnsweredPollsFragment_
        extends AnsweredPollsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; it calls onViewChanged once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced only during init_ and super.onCreate, so this fragment
        // registers with its own notifier; the previous notifier is put back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before the view exists or after it is destroyed, lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The polls layout is inflated only when the superclass returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_answered_polls, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view and its children; onViewChanged assigns them again for the
        // next view.
        contentView_ = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        dotProgressBar = null;
        emptyListPlaceholderView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment so the notifier installed in onCreate can call it back.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is already set for the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = (LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        dotProgressBar = (DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar);
        emptyListPlaceholderView = (EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view);
        // ready is called only after all four views are assigned, because its setup uses
        // swipeRefreshLayout and recyclerView.
        ready();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AnsweredPollsFragment> {
        @Override
        public AnsweredPollsFragment build() {
            // The fragment is created as this subclass so the binding above runs, and the
            // builder's arguments are attached to it.
            AnsweredPollsFragment_ fragment_ = new AnsweredPollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
