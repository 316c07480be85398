package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new AboutAppView$$State on every call and reuses none.
 */
public class AboutAppPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new AboutAppView$$State();
    }
}
