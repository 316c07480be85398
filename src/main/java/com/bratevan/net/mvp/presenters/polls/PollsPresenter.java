package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.polls.PollsView;

/**
 * The polls screen's tabs: new polls (0) and the polls I answered (1).
 */
@InjectViewState
public class PollsPresenter extends MvpPresenter<PollsView> {

    public void onNewPollsTabSelected() {
        getViewState().showNewPolls();
    }

    public void onAnsweredPollsTabSelected() {
        getViewState().showAnsweredPolls();
    }
}
