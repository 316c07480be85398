package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.arellomobile.mvp.MvpView;

/**
 * The commands of HelpView, as its view state forwards them.
 */
public interface HelpView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGoToWebsite();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSendMessage();
}
