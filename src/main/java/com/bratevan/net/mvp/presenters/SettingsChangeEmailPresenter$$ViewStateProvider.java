package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsChangeEmailView$$State;

/**
 * Returns a new SettingsChangeEmailView$$State on every call and reuses none.
 */
public class SettingsChangeEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SettingsChangeEmailView$$State();
    }
}
