package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import com.bratevan.net.mvp.models.payments.InvisibleCost;

/**
 * The "invisible" (incognito) service dialog and its two pages: the prices, buying one with coins,
 * turning the service on or off.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface InvisibleMemberDialogView extends MvpView {

    void showProgress(boolean isLoading);

    /** The service's prices (InvisibleCost). */
    void onCostsLoaded(List events);

    /** Not enough coins: the coins purchase. */
    void openCoinsPayment();

    void navigateBack();

    void showResultMessage(String errorText);

    void showCostConfirmation(InvisibleCost cost);

    void showError(String errorText);

    void onServiceDeactivated();

    void showMessageDialog(String errorText);

    void onBalanceUpdated();

    void showActionProgress(boolean isLoading);

    void onServiceActivated();

    /** The member's coins or incognito changed: the pages show them again. */
    void updateData();
}
