/*
 * Passes the store-button press straight back to the view as onGoToPlayMarket. The presenter holds
 * no state.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.ClientVersionOutdatedView;

@InjectViewState
public class ClientVersionOutdatedPresenter extends MvpPresenter<ClientVersionOutdatedView> {

    public void goToPlayMarket() {
        getViewState().onGoToPlayMarket();
    }
}
