package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * A list of polls loaded page by page. The view shows the presenter's own list, so list changes
 * are not replayed; the empty state is.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface PollsListView extends MvpView {

    void showProgress();

    void hideProgress();

    void setStopLoading(boolean stopLoading);

    void onLoadingFinished();

    /** The list was cleared for a refresh; the view resets and asks for the first page. */
    void onDataChanged();

    /** result is the page that came; the view shows the presenter's whole list. */
    void showPolls(List result, boolean hasMore);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyState(String title, String message);

    void onError(String message);
}
