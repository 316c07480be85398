/*
 * Declares what the sign-up presenter can tell its screen. A method with no strategy of its own
 * keeps AddToEndSingleStrategy, so its latest call stays in the view state and is applied again
 * when a screen attaches. The annotated methods are either skipped or run once.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.json.JSONObject;

/**
 * Registration by e-mail or from social network data: the field errors, the "e-mail already
 * exists" alert and the finished sign-up.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SignUpView extends ParentMvpView {

    /**
     * Skipped and not stored: a finished sign-up reached while no screen is attached is never
     * replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void onSuccessSignUp(boolean skipAvatar, JSONObject data);

    void onShowAlertExistEmail(String email, String message);

    void onActionRecoveryPassword(String email);

    void onFailedSocialNetworkRegistration(JSONObject data);

    /**
     * The field errors are skipped too, so an error shown before a reattach does not come back
     * after it.
     */
    @StateStrategyType(SkipStrategy.class)
    void onErrorEmail(String error);

    @StateStrategyType(SkipStrategy.class)
    void onErrorPassword(String error);

    @StateStrategyType(SkipStrategy.class)
    void onErrorName(String error);

    @StateStrategyType(SkipStrategy.class)
    void onErrorGender(String error);

    @StateStrategyType(SkipStrategy.class)
    void onErrorDateBirth(String error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onClearAllError();

    @StateStrategyType(OneExecutionStateStrategy.class)
    @Override
    void onShowError(String message);
}
