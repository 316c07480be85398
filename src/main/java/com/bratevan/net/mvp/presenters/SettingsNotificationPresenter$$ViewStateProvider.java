package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsNotificationView$$State;

/**
 * Returns a new SettingsNotificationView$$State on every call and reuses none.
 */
public class SettingsNotificationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SettingsNotificationView$$State();
    }
}
