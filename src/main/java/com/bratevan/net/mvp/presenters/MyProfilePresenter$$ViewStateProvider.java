/*
 * Returns a new MyProfileView$$State on each call; the MVP library uses it as MyProfilePresenter's
 * view state.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.MyProfileView$$State;

public class MyProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new MyProfileView$$State();
    }
}
