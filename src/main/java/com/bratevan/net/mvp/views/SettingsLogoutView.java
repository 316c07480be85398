package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The log out screen: the member confirms, then the session ends.
 */
public interface SettingsLogoutView extends ParentMvpView {

    @StateStrategyType(SkipStrategy.class)
    void onLogoutAlert();

    /** The session ended: the member leaves for the return-to-profile screen. */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLogout();
}
