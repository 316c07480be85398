package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView$$State;

/**
 * Returns a new InvisibleMemberDialogView$$State on every call and reuses none.
 */
public class InvisibleMemberDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new InvisibleMemberDialogView$$State();
    }
}
