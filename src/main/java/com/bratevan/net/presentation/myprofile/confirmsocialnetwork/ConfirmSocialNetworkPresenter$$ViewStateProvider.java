/*
 * Gives the presenter its view state: each getViewState call returns a new, empty
 * ConfirmSocialNetworkView$$State.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmSocialNetworkPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new ConfirmSocialNetworkView$$State();
    }
}
