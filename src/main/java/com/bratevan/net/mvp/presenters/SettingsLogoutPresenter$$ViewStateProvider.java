package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsLogoutView$$State;

/**
 * Returns a new SettingsLogoutView$$State on every call and reuses none.
 */
public class SettingsLogoutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SettingsLogoutView$$State();
    }
}
