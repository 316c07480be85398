package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The commands of TopMemberView, as its view state forwards them.
 */
public interface TopMemberView extends ParentMvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void onGetPrices();

    @StateStrategyType(AddToEndStrategy.class)
    void onRefresh();

    @StateStrategyType(AddToEndStrategy.class)
    void onShowBuyCoins();

    @StateStrategyType(AddToEndStrategy.class)
    void onMakeBounce();

    @StateStrategyType(AddToEndStrategy.class)
    void onProfileAlready1stPlace(String message);
}
