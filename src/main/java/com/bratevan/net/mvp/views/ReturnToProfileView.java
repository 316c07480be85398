package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * One-tap sign-in as the last member of this device, or the way back to the auth screen.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface ReturnToProfileView extends ParentMvpView {

    void onLogin();

    void onMemberIsOff(String text, long ownerId);

    void onGotoAuth(String message);
}
