package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.payments.BoldCost;

import java.util.List;

/**
 * Highlighting my profile ("bold") for coins: the prices, the choice of one, and the purchase.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface BoldMemberDialogView extends ParentMvpView {

    void onGetPrices(List<BoldCost> priceList);

    /** Not enough coins: the member is sent to buy some. */
    void onShowBuyCoins();

    /** The member's profile (coins, bold status) changed. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onRefresh();

    void onBoldProgress(boolean show);

    /** The profile is bold now; msg is the server's message. */
    void onMakeBold(String msg);

    void onShowMessage(String msg);

    void onShowConfirm(BoldCost boldCost);

    void onShowInfo();

    @StateStrategyType(SingleStateStrategy.class)
    void onGetServicesPriceProgress(boolean show);
}
