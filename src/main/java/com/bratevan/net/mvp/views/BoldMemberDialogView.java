/*
 * Declares what the bold-status dialog's presenter can tell it: prices, a cost to confirm,
 * progress, result and info messages, and the way to buying coins. Each method picks its own Moxy
 * strategy.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The commands of BoldMemberDialogView, as its view state forwards them.
 */
public interface BoldMemberDialogView extends ParentMvpView {

    /**
     * A price list sent while no dialog is attached waits in the queue and reaches the next dialog
     * to attach, once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetPrices(java.util.List<com.bratevan.net.mvp.models.payments.BoldCost> priceList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowBuyCoins();

    /**
     * AddToEndSingleStrategy keeps only the latest onRefresh in the queue, so a dialog that
     * attaches again refreshes once, not once per call.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onRefresh();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onBoldProgress(boolean show);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onMakeBold(java.lang.String msg);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowMessage(java.lang.String msg);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowConfirm(com.bratevan.net.mvp.models.payments.BoldCost boldCost);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowInfo();

    /**
     * SingleStateStrategy empties the whole queue before keeping this call, so every command
     * queued earlier is dropped.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onGetServicesPriceProgress(boolean show);
}
