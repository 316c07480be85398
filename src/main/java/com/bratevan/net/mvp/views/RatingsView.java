package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Rate the app: after a high rating the store is proposed, after a low one a written review.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface RatingsView extends MvpView {

    void onShowAlertGoToPlayMarket();

    void onGoToPlayMarket();

    void onShowAlertQuestionReview();
}
