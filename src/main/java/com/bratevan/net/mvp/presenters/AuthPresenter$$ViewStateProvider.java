package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.AuthActivityView$$State;

/**
 * Returns a new AuthActivityView$$State on every call and reuses none.
 */
public class AuthPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new AuthActivityView$$State();
    }
}
