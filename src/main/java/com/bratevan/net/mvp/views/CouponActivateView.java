package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.CouponModel;

/**
 * Activating a coupon: the code's field, the send button's progress, and the server's answer.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface CouponActivateView extends MvpView {

    void showLoading();

    void hideLoading();

    void clearCode();

    /** A failure that is no answer of the server (no connection...). */
    void showMessage(String message);

    /** The server's answer to the code: activated, or why not. */
    void showResult(CouponModel couponModel);

    void onActivationSucceeded();
}
