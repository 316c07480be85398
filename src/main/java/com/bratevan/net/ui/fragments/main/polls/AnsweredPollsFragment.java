/*
 * Displays the user's answered polls as a paged list, with pull-to-refresh, a footer dot progress
 * bar and a placeholder for empty results. The presenter owns the poll list. Each onGetPollsData
 * submits a fresh copy of that list to the adapter. The recycler's load-more callback asks the
 * presenter for the next page and sets the stop-loading flag, which blocks further requests until
 * a result arrives. Bottom padding leaves room for the footer progress bar while more pages may
 * follow and drops to zero once hasData is false. Tapping a poll opens PollDetailsActivity, marked
 * as already answered.
 */
package com.bratevan.net.ui.fragments.main.polls;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.memberpolls.PollData;
import com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView;
import com.bratevan.net.presentation.main.polls.PollsAdapter;
import com.bratevan.net.ui.activities.PollDetailsActivity_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.recyclerview.PollsListDividerItemDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_answered_polls)
public class AnsweredPollsFragment extends MvpAppCompatFragment implements AnsweredPollsView,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String LOG_TAG = AnsweredPollsFragment.class.getSimpleName();

    @InjectPresenter
    AnsweredPollsPresenter answeredPollsPresenter;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.recycler_view)
    LoadingRecyclerView recyclerView;
    @ViewById(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    @ViewById(R.id.empty_placeholder_view)
    EmptyListPlaceholderView emptyListPlaceholderView;

    /**
     * Created in setupRecyclerView, so any callback that uses it must come after ready.
     */
    PollsAdapter pollsAdapter;

    @AfterViews
    void ready() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    private void setupRecyclerView() {
        // The first padding follows the recycler's current stop-loading flag, before any data
        // arrives.
        normalizeRecyclerViewPadding(recyclerView.isStopLoading());
        // Threshold handed to LoadingRecyclerView for deciding when load-more fires.
        int CountOffscreenToLoading = 6;
        recyclerView.setCountOffscreenToLoading(CountOffscreenToLoading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pollsAdapter = new PollsAdapter(pollData -> PollDetailsActivity_.intent(getContext())
                .pollData(pollData)
                .alreadyAnswered(true)
                .start());
        // When the view is recreated, the presenter may already hold polls; they are shown at once
        // from a new ArrayList copy.
        if (!answeredPollsPresenter.getPollDataList().isEmpty()) {
            pollsAdapter.submitList(new ArrayList<>(answeredPollsPresenter.getPollDataList()));
        }
        recyclerView.setAdapter(pollsAdapter);
        recyclerView.addItemDecoration(new PollsListDividerItemDecoration(getActivity()));
        recyclerView.setOnLoadMoreListener(() -> {
            if (recyclerView != null) {
                // Blocks further load-more triggers until onGetPollsData or onStopLoading resets
                // the flag; the null check skips the call if the view has already been destroyed.
                recyclerView.setStopLoading(true);
                answeredPollsPresenter.getAnsweredPollsData();
            }
        });
    }

    @Override
    public void onShowProgress() {
        // When rows are already visible, progress shows in the footer dot bar; on an empty list,
        // the swipe spinner is used instead.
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

    void setRefreshing(boolean isRefreshing) {
        // Posting with zero delay applies the change on a later turn of this thread's looper
        // instead of immediately; the null check skips it if the view was destroyed in between.
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        }, 0);
    }

    @Override
    public void onShowError(String error) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onGetPollsData(List<PollData> pollData, boolean hasData) {
        //not normalize when data loaded
        //because the loading need when recycler view load more
        if (!hasData) {
            normalizeRecyclerViewPadding(true);
        }
        // A new ArrayList is submitted each time, so the adapter gets a list object distinct from
        // the presenter's.
        pollsAdapter.submitList(new ArrayList<>(answeredPollsPresenter.getPollDataList()));
        // A hasData of false keeps load-more off; true lifts the stop that the load-more listener
        // set.
        recyclerView.setStopLoading(!hasData);
    }

    @Override
    public void onRefreshData() {
        // Hides the placeholder, redraws, and restores the footer padding before the presenter
        // reloads.
        emptyListPlaceholderView.setVisibility(View.GONE);
        pollsAdapter.notifyDataSetChanged();
        normalizeRecyclerViewPadding(false);
        answeredPollsPresenter.getAnsweredPollsData();
    }

    @Override
    public void onStopLoading(boolean isStop) {
        recyclerView.setStopLoading(isStop);
    }

    @Override
    public void onNoResult(String messageTitle, String messageText) {
        // Redraws the list, then fills and shows the placeholder with the given title and text.
        pollsAdapter.notifyDataSetChanged();
        emptyListPlaceholderView.setTitle(messageTitle);
        emptyListPlaceholderView.setMessage(messageText);
        emptyListPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture only asks the presenter to refresh; screen changes arrive through the
        // view callbacks.
        answeredPollsPresenter.refreshData();
    }

    private void normalizeRecyclerViewPadding(boolean loadedFully) {
        Log.e(LOG_TAG, "normalizeRecyclerViewPadding " + loadedFully);
        int left = recyclerView.getPaddingStart();
        int top = recyclerView.getPaddingTop();
        int right = recyclerView.getPaddingEnd();
        // Start, top and end padding are kept. The bottom becomes 0 when the list is fully loaded,
        // or otherwise the pixel size reserved for the footer progress bar.
        int bottom = loadedFully ?
                0 :
                getResources().getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar);
        recyclerView.setPaddingRelative(left, top, right, bottom);
    }
}
