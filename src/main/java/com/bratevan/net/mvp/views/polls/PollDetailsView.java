package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;

/**
 * One poll: its answers to choose from, then the members who chose the same answer.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface PollDetailsView extends MvpView {

    void showLoading();

    void hideLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPollData(PollModel pollModel);

    /** No poll to show: the server's title and message. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String title, String message);

    void onDataEmpty();

    void onMessage(String message);

    /**
     * The members who gave my answer (null hides the block); isToday is true right after I answered,
     * false when the matches belong to an earlier answer.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showMatches(MatchMembersModel matchMembersModel, boolean isToday);
}
