/*
 * Subclass of NewPollsFragment that supplies its layout and view lookups. onCreate registers this
 * object with its own OnViewChangedNotifier. Once the view exists, onViewCreated fires that
 * notifier, so onViewChanged finds the four views by id and then calls ready. onDestroyView clears
 * the view references, and FragmentBuilder_ creates instances that carry the builder's arguments.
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

public final class NewPollsFragment_ extends NewPollsFragment
    implements HasViews, OnViewChangedListener
    {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier only around init_ and the parent onCreate, so the
        // registration lands on it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (T) (contentView_ == null? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_new_polls only when the parent returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_polls, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are cleared, the null checks in setRefreshing and the load-more listener skip
        // their work after the view is gone.
        contentView_ = null;
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
        this.dotProgressBar = null;
        this.emptyListPlaceholderView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewPollsFragment_.FragmentBuilder_ builder() {
        return new NewPollsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        dotProgressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        emptyListPlaceholderView = ((EmptyListPlaceholderView) hasViews.internalFindViewById(R.id.empty_placeholder_view));
        // ready runs only after all four views are assigned, so its setup finds them.
        ready();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewPollsFragment_.FragmentBuilder_, NewPollsFragment> {


        @Override
        public NewPollsFragment build() {
            NewPollsFragment_ fragment_ = new NewPollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
