package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.AnsweredPollsView$$State;

/**
 * Returns a new AnsweredPollsView$$State on every call and reuses none.
 */
public class AnsweredPollsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new AnsweredPollsView$$State();
    }
}
