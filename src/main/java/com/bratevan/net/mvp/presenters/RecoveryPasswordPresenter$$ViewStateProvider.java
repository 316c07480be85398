package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.RecoveryPasswordView$$State;

/**
 * Returns a new RecoveryPasswordView$$State on every call and reuses none.
 */
public class RecoveryPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new RecoveryPasswordView$$State();
    }
}
