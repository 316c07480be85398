/*
 * Supplies SuggestedMessagePresenter with its view state, a SuggestedMessageView$$State.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SuggestedMessagePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new state object rather than handing back a shared one.
        return new SuggestedMessageView$$State();
    }
}
