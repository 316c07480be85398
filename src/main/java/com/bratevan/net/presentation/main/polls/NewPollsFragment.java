/*
 * Displays a paged, pull-to-refresh list of polls supplied by NewPollsPresenter. The presenter
 * keeps the loaded polls and calls back through NewPollsView. On each update the fragment renders
 * a fresh copy of getPolls and keeps the bottom padding and the stop-loading flag in line with
 * whether more pages exist. The generated NewPollsFragment_ assigns the view fields and then calls
 * initViews, and a tap on a poll opens its details screen through the router.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.polls.NewPollsPresenter;
import com.bratevan.net.mvp.views.polls.NewPollsView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.recyclerview.PollsListDividerItemDecoration;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.rest.models.memberpolls.PollData;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment

public class NewPollsFragment extends MvpAppCompatFragment implements NewPollsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This class never assigns the presenter; it is set from outside, so the field stays
     * package-visible.
     */
    NewPollsPresenter newPollsPresenter;

    Router router;

    PollsAdapter pollsAdapter;

    SwipeRefreshLayout swipeRefreshLayout;

    LoadingRecyclerView recyclerView;

    DotProgressBar progressBar;

    EmptyListPlaceholderView emptyPlaceholderView;

    private void setRefreshingState(boolean enabled) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BrateVanApplication app = BrateVanApplication.getInstance();
        // Navigation goes through the router held by the application's component, which
        // openPollDetails uses.
        router = app.getComponentsHolder().getComponent().getRouter();
    }

    /**
     * Valid only once the view fields are set, since both setup steps use them directly.
     */
    void initViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // A list whose loading has already stopped gets no bottom space reserved for the progress
        // bar.
        normalizeRecyclerViewPadding(recyclerView.isStopLoading());

        recyclerView.setCountOffscreenToLoading(6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pollsAdapter = new PollsAdapter(poll -> openPollDetails(poll));
        recyclerView.setAdapter(pollsAdapter);
        // The adapter is attached first, then filled with a copy of any polls the presenter
        // already holds, so a recreated view does not start empty.
        if (!newPollsPresenter.getPolls().isEmpty()) {
            pollsAdapter.submitList(new ArrayList<>(newPollsPresenter.getPolls()));
        }
        recyclerView.addItemDecoration(
                new PollsListDividerItemDecoration(getActivity())
        );
        recyclerView.setOnLoadMoreListener(() -> loadMorePolls());
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    @Override
    public void showProgress() {
        // A non-empty list shows the dot bar under its rows; an empty one shows the swipe spinner
        // instead.
        if (pollsAdapter.getItemCount() > 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshingDelayed(true);
        }
    }

    void setRefreshingDelayed(boolean enabled) {
        // The zero-delay post runs after the current message, and setRefreshingState ignores it if
        // the swipe layout has been cleared by then.
        new Handler().postDelayed(() -> setRefreshingState(enabled), 0);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        setRefreshingDelayed(false);
    }

    @Override
    public void setStopLoading(boolean stopLoading) {
        recyclerView.setStopLoading(stopLoading);
    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onDataChanged() {
        // Resets the screen for new data: the placeholder goes away, room is kept for the progress
        // bar, and the first page is requested again.
        emptyPlaceholderView.setVisibility(View.GONE);
        pollsAdapter.notifyDataSetChanged();
        normalizeRecyclerViewPadding(false);
        newPollsPresenter.loadPolls();
    }

    @Override
    public void showPolls(List result, boolean hasMore) {
        // Without further pages the padding is removed and load-more is turned off; with more, the
        // flag is cleared so scrolling can request the next page.
        if (!hasMore) {
            normalizeRecyclerViewPadding(true);
        }
        pollsAdapter.submitList(new ArrayList<>(newPollsPresenter.getPolls()));
        recyclerView.setStopLoading(!hasMore);
    }

    @Override
    public void showEmptyState(String title, String message) {
        pollsAdapter.notifyDataSetChanged();
        emptyPlaceholderView.setTitle(title);
        emptyPlaceholderView.setMessage(message);
        emptyPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        // no-op
    }

    @Override
    public void onRefresh() {
        newPollsPresenter.refresh();
    }

    private void openPollDetails(PollData poll) {
        router.navigateTo(Screens.INSTANCE.pollScreen(poll, true));
    }

    private void loadMorePolls() {
        if (recyclerView != null) {
            // Load-more is blocked before asking for the next page, so repeated scroll events
            // cannot start a second request before showPolls answers; the null check covers
            // callbacks after the view is destroyed.
            recyclerView.setStopLoading(true);
            newPollsPresenter.loadPolls();
        }
    }

    private void normalizeRecyclerViewPadding(boolean isProgressInvisible) {
        int start = recyclerView.getPaddingStart();
        int top = recyclerView.getPaddingTop();
        int end = recyclerView.getPaddingEnd();

        int paddingBottom ;
        // Bottom padding is zero when no progress bar can appear, otherwise the dimension reserved
        // for it; the other sides are kept.
        if (isProgressInvisible) {
            paddingBottom = 0;
        } else {
            paddingBottom = getResources().getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar);
        }

        recyclerView.setPaddingRelative(start, top, end, paddingBottom);
    }

}
