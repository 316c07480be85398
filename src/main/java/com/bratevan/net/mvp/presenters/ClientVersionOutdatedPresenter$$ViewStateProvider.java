package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ClientVersionOutdatedView$$State;

/**
 * Returns a new ClientVersionOutdatedView$$State on every call and reuses none.
 */
public class ClientVersionOutdatedPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ClientVersionOutdatedView$$State();
    }
}
