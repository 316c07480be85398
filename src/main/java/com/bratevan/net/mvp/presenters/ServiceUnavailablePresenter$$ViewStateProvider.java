package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ServiceUnavailableView$$State;

/**
 * Returns a new ServiceUnavailableView$$State on every call and reuses none.
 */
public class ServiceUnavailablePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ServiceUnavailableView$$State();
    }
}
