/*
 * Passes closeDialog and openMainScreen from the presenter to the attached coupon-result views
 * through Moxy's command queue. Each override queues its command first and stops early when no
 * view is attached. Otherwise it calls every view and then afterApply, which takes the command out
 * of the queue. A call made while detached thus reaches the next view that attaches, once.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for ResultCouponActivateView. Each call is queued with OneExecutionStateStrategy and reaches
 * the attached views, or the next view that attaches, exactly once.
 */
public class ResultCouponActivateView$$State extends MvpViewState<ResultCouponActivateView> implements ResultCouponActivateView {

    @Override
    public void closeDialog() {
        ResultCouponActivateView$$State.CloseDialogCommand command = new ResultCouponActivateView$$State.CloseDialogCommand();
        this.mViewCommands.beforeApply(command);

        // afterApply is skipped here, so the queued command stays and is replayed when a view
        // attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ResultCouponActivateView view : this.mViews) {
            view.closeDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void openMainScreen() {
        ResultCouponActivateView$$State.OpenMainScreenCommand command = new ResultCouponActivateView$$State.OpenMainScreenCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ResultCouponActivateView view : this.mViews) {
            view.openMainScreen();
        }

        // After every attached view has opened the main screen, the command leaves the queue, so a
        // reattaching view does not navigate again.
        this.mViewCommands.afterApply(command);
    }

    public class CloseDialogCommand extends ViewCommand<ResultCouponActivateView> {
        CloseDialogCommand() {
            // The command carries no arguments, so only its tag and OneExecutionStateStrategy are
            // stored.
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultCouponActivateView mvpView) {
            mvpView.closeDialog();
        }
    }

    public class OpenMainScreenCommand extends ViewCommand<ResultCouponActivateView> {
        OpenMainScreenCommand() {
            super("openMainScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultCouponActivateView mvpView) {
            mvpView.openMainScreen();
        }
    }
}
