package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Password recovery by e-mail: the server's answer (sent or not found) and the field error.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface RecoveryPasswordView extends ParentMvpView {

    void onSuccess(String message);

    void onNotFound(String message);

    @StateStrategyType(SkipStrategy.class)
    void onErrorEmail(String error);

    void onClearAllError();
}
