package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Raising my profile to the top of the search ("bounce") for coins.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface TopMemberView extends ParentMvpView {

    void onGetPrices();

    void onRefresh();

    /** Not enough coins: the member is sent to buy some. */
    void onShowBuyCoins();

    /** The profile is raised. */
    void onMakeBounce();

    /** The profile is first in the search already; message is the server's. */
    void onProfileAlready1stPlace(String message);
}
