package com.bratevan.net.mvp.presenters.polls;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.polls.PollDetailsView$$State;

/**
 * Returns a new PollDetailsView$$State on every call and reuses none.
 */
public class PollDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new PollDetailsView$$State();
    }
}
