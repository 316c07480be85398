package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ProfileContextDialogView$$State;

/**
 * Returns a new ProfileContextDialogView$$State on every call and reuses none.
 */
public class ProfileContextDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ProfileContextDialogView$$State();
    }
}
