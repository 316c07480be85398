package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsChangePasswordView$$State;

/**
 * Returns a new SettingsChangePasswordView$$State on every call and reuses none.
 */
public class SettingsChangePasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SettingsChangePasswordView$$State();
    }
}
