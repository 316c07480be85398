/*
 * Gives SendGiftPresenter its view state: each getViewState() call returns a new
 * SendGiftView$$State, through which the presenter's view commands pass.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.SendGiftView$$State;

public class SendGiftPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new SendGiftView$$State();
    }
}
