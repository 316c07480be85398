package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView$$State;

/**
 * Returns a new EnterPhoneNumberView$$State on every call and reuses none.
 */
public class EnterPhoneNumberPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new EnterPhoneNumberView$$State();
    }
}
