package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The result of activating a coupon: closed to try another code, or left for the app's main screen
 * once the coupon is activated.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ResultCouponActivateView extends MvpView {

    void closeDialog();

    void openMainScreen();
}
