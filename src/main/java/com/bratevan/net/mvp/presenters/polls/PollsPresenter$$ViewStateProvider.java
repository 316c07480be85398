package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.PollsView$$State;

/**
 * Returns a new PollsView$$State on every call and reuses none.
 */
public class PollsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new PollsView$$State();
    }
}
