package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.NewPollsView$$State;

/**
 * Returns a new NewPollsView$$State on every call and reuses none.
 */
public class NewPollsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new NewPollsView$$State();
    }
}
