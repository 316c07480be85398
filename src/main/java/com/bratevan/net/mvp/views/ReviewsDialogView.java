package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * The commands of ReviewsDialogView, as its view state forwards them.
 */
public interface ReviewsDialogView extends ParentMvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void onClose();

    @StateStrategyType(AddToEndStrategy.class)
    void onSendReviews();
}
