package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.MyGuestsView$$State;

/**
 * Returns a new MyGuestsView$$State on every call and reuses none.
 */
public class MyGuestsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new MyGuestsView$$State();
    }
}
