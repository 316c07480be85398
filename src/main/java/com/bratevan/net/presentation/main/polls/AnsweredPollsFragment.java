/*
 * Displays a paged, pull-to-refresh list of the member's answered polls. AnsweredPollsPresenter
 * holds the polls and drives this view through the AnsweredPollsView callbacks, and each update
 * hands the adapter a fresh copy of getPolls. The generated AnsweredPollsFragment_ assigns the
 * view fields and then calls initViews, and a binder injects the presenter by calling
 * createPresenter. The bottom padding and the stop-loading flag follow whether more pages remain,
 * and tapping a poll navigates to its details screen.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.recyclerview.PollsListDividerItemDecoration;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.koin.java.KoinJavaComponent;

@EFragment

public class AnsweredPollsFragment extends MvpAppCompatFragment implements AnsweredPollsView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = AnsweredPollsFragment.class.getSimpleName();

    /**
     * Assigned by the presenter binder, which needs this field to stay package-visible.
     */
    AnsweredPollsPresenter answeredPollsPresenter;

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

    AnsweredPollsPresenter createPresenter() {
        // MyProfileDataSource comes from the Koin container, so Koin must be started before the
        // presenter is created.
        return new AnsweredPollsPresenter(KoinJavaComponent.get(MyProfileDataSource.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BrateVanApplication app = BrateVanApplication.getInstance();
        router = app.getComponentsHolder().getComponent().getRouter();
    }

    /**
     * Must run only after the view fields are assigned, because both setup steps dereference them.
     */
    void initViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Passing the current stop-loading flag means a list that has no more pages gets no extra
        // bottom space.
        normalizeRecyclerViewPadding(recyclerView.isStopLoading());

        recyclerView.setCountOffscreenToLoading(6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pollsAdapter = new PollsAdapter(poll -> openPollDetails(poll));
        // Refills the new adapter from polls the presenter already holds, so a recreated view
        // shows them at once; the copy keeps the adapter from sharing the presenter's list.
        if (!answeredPollsPresenter.getPolls().isEmpty()) {
            pollsAdapter.submitList(new ArrayList<>(answeredPollsPresenter.getPolls()));
        }
        recyclerView.setAdapter(pollsAdapter);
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
        // While rows are on screen, the dot bar below the list shows progress; an empty list uses
        // the swipe spinner instead.
        if (pollsAdapter.getItemCount() > 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshingDelayed(true);
        }
    }

    void setRefreshingDelayed(boolean enabled) {
        // Posting, even with zero delay, runs the change after the current message, and
        // setRefreshingState skips it if the view was destroyed in the meantime.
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
        emptyPlaceholderView.setVisibility(View.GONE);
        // Hides the placeholder, reserves room for the progress bar and starts a fresh load.
        pollsAdapter.notifyDataSetChanged();
        normalizeRecyclerViewPadding(false);
        answeredPollsPresenter.loadPolls();
    }

    @Override
    public void showPolls(List result, boolean hasMore) {
        // On the last page the bottom padding is dropped and load-more is blocked; the adapter
        // always receives a copy of the presenter's list.
        if (!hasMore) {
            normalizeRecyclerViewPadding(true);
        }
        pollsAdapter.submitList(new ArrayList<>(answeredPollsPresenter.getPolls()));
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
        answeredPollsPresenter.refresh();
    }

    private void openPollDetails(PollData poll) {
        router.navigateTo(Screens.INSTANCE.pollScreen(poll, true));
    }

    private void loadMorePolls() {
        if (recyclerView != null) {
            // Blocking load-more before the request stops repeated scroll callbacks from starting
            // duplicate loads until showPolls sets the flag again; the null check covers callbacks
            // that arrive after the view is gone.
            recyclerView.setStopLoading(true);
            answeredPollsPresenter.loadPolls();
        }
    }

    private void normalizeRecyclerViewPadding(boolean isProgressInvisible) {
        Log.e(TAG, "normalizeRecyclerViewPadding " + isProgressInvisible);
        // Only the bottom padding changes; start, top and end are read back so that they keep
        // their layout values.
        int start = recyclerView.getPaddingStart();
        int top = recyclerView.getPaddingTop();
        int end = recyclerView.getPaddingEnd();

        int paddingBottom ;
        if (isProgressInvisible) {
            paddingBottom = 0;
        } else {
            paddingBottom = getResources().getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar);
        }

        recyclerView.setPaddingRelative(start, top, end, paddingBottom);
    }
}
