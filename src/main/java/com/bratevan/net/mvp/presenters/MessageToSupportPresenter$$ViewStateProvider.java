package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.MessageToSupportView$$State;

/**
 * Returns a new MessageToSupportView$$State on every call and reuses none.
 */
public class MessageToSupportPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new MessageToSupportView$$State();
    }
}
