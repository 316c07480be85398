package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView$$State;

/**
 * Returns a new CountryPhoneCodeListView$$State on every call and reuses none.
 */
public class CountryPhoneCodeListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new CountryPhoneCodeListView$$State();
    }
}
