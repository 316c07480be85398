/*
 * Shows the list of polls not yet answered, fed by NewPollsPresenter through the NewPollsView
 * callbacks. ready must run after the view fields are filled in, and it wires up pull-to-refresh
 * and the paging list. The presenter owns the poll list: each update passes the adapter a fresh
 * copy of getPollDataList. Swipe refresh and the load-more listener both end in presenter calls,
 * and the results come back through onShowProgress, onGetPollsData, onStopLoading and
 * onNoActivePolls. Bottom padding leaves room for the paging progress bar only while more pages
 * may still arrive.
 */
package com.bratevan.net.ui.fragments.main.polls;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.memberpolls.PollData;
import com.bratevan.net.mvp.presenters.polls.NewPollsPresenter;
import com.bratevan.net.mvp.views.polls.NewPollsView;
import com.bratevan.net.presentation.main.polls.PollsAdapter;
import com.bratevan.net.ui.activities.PollDetailsActivity_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.recyclerview.PollsListDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewPollsFragment extends MvpAppCompatFragment implements
        SwipeRefreshLayout.OnRefreshListener, NewPollsView {

    private static final String LOG_TAG = NewPollsFragment.class.getSimpleName();
    SwipeRefreshLayout swipeRefreshLayout;
    LoadingRecyclerView recyclerView;
    DotProgressBar dotProgressBar;
    EmptyListPlaceholderView emptyListPlaceholderView;
    PollsAdapter pollsAdapter;

    @InjectPresenter
    NewPollsPresenter newPollsPresenter;

    /**
     * Expects swipeRefreshLayout, recyclerView and the presenter to be assigned already; with null
     * views the setup calls throw.
     */
    void ready() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    private void setupRecyclerView() {

        // Starts with bottom padding unless the list has already been told to stop loading.
        normalizeRecyclerViewPadding(recyclerView.isStopLoading());

        recyclerView.setCountOffscreenToLoading(6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Tapping a poll opens its details marked as not yet answered.
        pollsAdapter = new PollsAdapter(data -> PollDetailsActivity_.intent(getContext())
                .pollData(data)
                .alreadyAnswered(false)
                .start());

        recyclerView.setAdapter(pollsAdapter);
        // Shows rows the presenter already holds, passing a new list rather than the presenter's
        // own.
        if (!newPollsPresenter.getPollDataList().isEmpty()) {
            pollsAdapter.submitList(new ArrayList<>(newPollsPresenter.getPollDataList()));
        }

        recyclerView.addItemDecoration(new PollsListDividerItemDecoration(getActivity()));
        // Loading is marked as stopped before the next page is requested, so further scrolling
        // cannot start a second request. onGetPollsData or onStopLoading turns it back on. The
        // null check covers a callback that arrives after onDestroyView has cleared the field.
        recyclerView.setOnLoadMoreListener(() -> {
            if (recyclerView != null) {
                recyclerView.setStopLoading(true);
                newPollsPresenter.getNewPollsData();
            }
        });
    }

    @Override
    public void onShowProgress() {
        // Uses the small bottom indicator when rows are already shown, and the full swipe-refresh
        // spinner when the list is empty.
        if (pollsAdapter.getItemCount() > 0) {
            dotProgressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public void onHideProgress() {
        dotProgressBar.setVisibility(View.GONE);
        setRefreshing(false);
    }

    void setRefreshing(boolean refreshing) {
        // Posts the change to the current thread's queue instead of applying it at once. It is
        // skipped if the view has been destroyed by the time it runs.
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        }, 0);
    }

    @Override
    public void onGetPollsData(List<PollData> data, boolean newDataReceived) {
        // With no new data, no more pages will load, so the bottom padding is dropped and loading
        // stays stopped. With new data, loading is turned back on for the next page.
        if (!newDataReceived) {
            normalizeRecyclerViewPadding(true);
        }
        pollsAdapter.submitList(new ArrayList(newPollsPresenter.getPollDataList()));
        recyclerView.setStopLoading(!newDataReceived);
    }

    @Override
    public void onRefresh() {
        newPollsPresenter.refreshData();
    }

    @Override
    public void onRefreshData() {
        // Hides the placeholder, redraws the list, restores the bottom padding and fetches the
        // first page again.
        emptyListPlaceholderView.setVisibility(View.GONE);
        pollsAdapter.notifyDataSetChanged();
        normalizeRecyclerViewPadding(false);
        newPollsPresenter.getNewPollsData();
    }

    @Override
    public void onStopLoading(boolean stopLoading) {
        recyclerView.setStopLoading(stopLoading);
    }

    @Override
    public void onNoActivePolls(String title, String message) {
        // Redraws the list before showing the placeholder with the given title and message.
        pollsAdapter.notifyDataSetChanged();
        emptyListPlaceholderView.setTitle(title);
        emptyListPlaceholderView.setMessage(message);
        emptyListPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onShowError(String errorMessage) {

    }

    /**
     * Keeps the start, top and end padding and replaces only the bottom. It is 0 when nothing more
     * will load, and otherwise the recycler_view_padding_bottom_for_progress_bar dimension, which
     * leaves room for the progress bar.
     */
    private void normalizeRecyclerViewPadding(boolean noEnoughDataToLoad) {
        int recyclerViewPaddingStart = recyclerView.getPaddingStart();
        int recyclerViewPaddingTop = recyclerView.getPaddingTop();
        int recyclerViewPaddingEnd = recyclerView.getPaddingEnd();
        int recyclerViewPaddingBottom = noEnoughDataToLoad ? 0 : getResources()
                .getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar);
        recyclerView.setPaddingRelative(recyclerViewPaddingStart,
                recyclerViewPaddingTop,
                recyclerViewPaddingEnd,
                recyclerViewPaddingBottom);
    }
}
