package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.utils.billing.Purchase;

/**
 * About my account: the member id, turning the profile off, coupons and restoring purchases.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsAboutMemberView extends ParentMvpView {

    void onCopyMemberId();

    void onLoadPrepareProfileOff();

    /** The server asks to confirm turning the profile off, with this text. */
    void onPrepareProfileOff(String message);

    void onLoadProfileOff();

    /** The profile is off: the member leaves for the auth screen. */
    void onMakeProfileOff();

    void onStartRecovery();

    void onRecoveryPurchases();

    void onFinishRecovery(String message);

    void onConsumePurchase(Purchase purchase);

    void onShowCouponActivate();
}
