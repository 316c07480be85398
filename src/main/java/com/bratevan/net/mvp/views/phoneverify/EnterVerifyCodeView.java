package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The code entry: checking the code, asking for a new one, the seconds until one may be asked for.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface EnterVerifyCodeView extends MvpView {

    void showVerifyProgress();

    void hideVerifyProgress();

    void showProgress();

    void hideProgress();

    void updateResendTimer(long sec);

    void onNetworkError();

    void showError(String message);

    void showLoading();

    void hideLoading();
}
