package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SettingsAboutMemberView$$State;

/**
 * Returns a new SettingsAboutMemberView$$State on every call and reuses none.
 */
public class SettingsAboutMemberPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SettingsAboutMemberView$$State();
    }
}
