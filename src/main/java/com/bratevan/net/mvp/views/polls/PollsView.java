package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The polls screen: a tab of new polls and a tab of the polls I answered. A new view gets the tab
 * shown last.
 */
public interface PollsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showNewPolls();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAnsweredPolls();
}
