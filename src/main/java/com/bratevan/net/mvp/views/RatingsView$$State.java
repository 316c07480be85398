/*
 * Hands each of the three RatingsView calls to the attached views through Moxy's command queue.
 * Every override wraps the call in a command, passes it to mViewCommands.beforeApply, calls the
 * same method on each attached view, then calls afterApply. All three commands use
 * OneExecutionStateStrategy. A call made while no view is attached therefore waits in the queue
 * and is applied once to the next view that attaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for RatingsView: each command is delivered once, to the views attached then or to the next one.
 */
public class RatingsView$$State extends MvpViewState<RatingsView> implements RatingsView {

    @Override
    public void onShowAlertGoToPlayMarket() {
        // The command is queued before the views are checked, so the call is not lost when none
        // are attached.
        OnShowAlertGoToPlayMarketCommand onShowAlertGoToPlayMarketCommand = new OnShowAlertGoToPlayMarketCommand();
        this.mViewCommands.beforeApply(onShowAlertGoToPlayMarketCommand);

        // Returning before afterApply leaves the command queued, so the next view to attach gets
        // it instead.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RatingsView view : this.mViews) {
            view.onShowAlertGoToPlayMarket();
        }

        // For a one-execution command, afterApply takes it out of the queue again, so a view
        // attaching later does not see the alert a second time.
        this.mViewCommands.afterApply(onShowAlertGoToPlayMarketCommand);
    }

    public class OnShowAlertGoToPlayMarketCommand extends ViewCommand<RatingsView> {
        OnShowAlertGoToPlayMarketCommand() {
            // The string is the command's tag. OneExecutionStateStrategy keeps the command only
            // until it has been applied once.
            super("onShowAlertGoToPlayMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingsView mvpView) {
            mvpView.onShowAlertGoToPlayMarket();
        }
    }

    @Override
    public void onGoToPlayMarket() {
        OnGoToPlayMarketCommand onGoToPlayMarketCommand = new OnGoToPlayMarketCommand();
        this.mViewCommands.beforeApply(onGoToPlayMarketCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RatingsView view : this.mViews) {
            view.onGoToPlayMarket();
        }

        this.mViewCommands.afterApply(onGoToPlayMarketCommand);
    }

    public class OnGoToPlayMarketCommand extends ViewCommand<RatingsView> {
        OnGoToPlayMarketCommand() {
            super("onGoToPlayMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingsView mvpView) {
            mvpView.onGoToPlayMarket();
        }
    }

    @Override
    public void onShowAlertQuestionReview() {
        OnShowAlertQuestionReviewCommand onShowAlertQuestionReviewCommand = new OnShowAlertQuestionReviewCommand();
        this.mViewCommands.beforeApply(onShowAlertQuestionReviewCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RatingsView view : this.mViews) {
            view.onShowAlertQuestionReview();
        }

        this.mViewCommands.afterApply(onShowAlertQuestionReviewCommand);
    }

    public class OnShowAlertQuestionReviewCommand extends ViewCommand<RatingsView> {
        OnShowAlertQuestionReviewCommand() {
            super("onShowAlertQuestionReview", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingsView mvpView) {
            // apply is the path a queued command takes when it is replayed to a view that attaches
            // after the call.
            mvpView.onShowAlertQuestionReview();
        }
    }
}
