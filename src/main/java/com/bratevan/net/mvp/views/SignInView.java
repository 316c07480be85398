package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Sign-in with e-mail and password. The field errors are not queued; the rest run once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SignInView extends ParentMvpView {

    void onSuccessSignIn(String email, String id, String name);

    void onMemberIsOff(String message);

    @StateStrategyType(SkipStrategy.class)
    void onErrorEmail(String info);

    @StateStrategyType(SkipStrategy.class)
    void onErrorPassword(String info);

    void onClearAllError();

    void onShowNetworkError();
}
