/*
 * Hands the MVP library the view state it keeps for SettingsDeveloperPresenter.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsDeveloperView$$State;

public class SettingsDeveloperPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        // Builds a new state on every call, caching none.
        return new SettingsDeveloperView$$State();
    }
}
