package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.BoldMemberDialogView$$State;

/**
 * Returns a new BoldMemberDialogView$$State on every call and reuses none.
 */
public class BoldMemberDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new BoldMemberDialogView$$State();
    }
}
