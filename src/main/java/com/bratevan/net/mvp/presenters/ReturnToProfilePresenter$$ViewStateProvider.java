package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ReturnToProfileView$$State;

/**
 * Returns a new ReturnToProfileView$$State on every call and reuses none.
 */
public class ReturnToProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ReturnToProfileView$$State();
    }
}
