package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The log out screen: the member confirms, then the session ends.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface SettingsLogoutView extends ParentMvpView {

    void onLogoutAlert();

    /** The session ended: the member leaves for the return-to-profile screen. */
    void onLogout();
}
