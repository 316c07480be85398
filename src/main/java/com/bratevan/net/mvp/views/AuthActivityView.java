package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.json.JSONObject;

/**
 * The auth landing screen: social sign-in results and the ways on to sign-in and registration.
 * Every command runs once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface AuthActivityView extends ParentMvpView {

    /** The social data lacks something registration needs; the registration form opens with it. */
    void onFailedSocialNetworkRegistration(JSONObject data);

    /** The social data is complete; the member is registered straight away. */
    void onSocialNetworkRegistration(JSONObject data);

    void onSuccessSignIn(String email, String id, String firstName);

    void onMemberIsOff(String msg);

    void onStartLoginActivity();

    void onStartRegistrationActivity();

    void onSocialNetworkUserNotFound();

    void onSignInAsSocialNetwork();
}
