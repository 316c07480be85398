/*
 * Stands between the coupon presenter and its views: each method wraps its call in a command
 * object, hands it to the command queue, then calls the same method on every attached view. The
 * nested command classes hold the arguments, so the queue can replay a call later through apply.
 * The queue's beforeApply and afterApply must bracket the direct calls, because the strategy
 * decides in them whether the command is kept.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.mvp.models.CouponModel;

/**
 * View state for CouponActivateView. Each call is queued with OneExecutionStateStrategy and reaches
 * the attached views, or the next view that attaches, exactly once.
 */
public class CouponActivateView$$State extends MvpViewState<CouponActivateView> implements CouponActivateView {

    @Override
    public void showLoading() {
        // The command is built before the views are checked, so the strategy sees the call even
        // when no view is there to receive it.
        CouponActivateView$$State.ShowLoadingCommand command = new CouponActivateView$$State.ShowLoadingCommand();
        // With OneExecutionStateStrategy, beforeApply adds the command to the queue, where it
        // waits for a view that attaches later.
        this.mViewCommands.beforeApply(command);

        // With no view attached, returning here skips afterApply, so the command stays queued and
        // is applied once a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the call directly; the queue is not used for this delivery.
        for (CouponActivateView view : this.mViews) {
            view.showLoading();
        }

        // afterApply lets the one-execution strategy take the command out of the queue again, so a
        // view that attaches later does not see it a second time.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        CouponActivateView$$State.HideLoadingCommand command = new CouponActivateView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CouponActivateView view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void clearCode() {
        CouponActivateView$$State.ClearCodeCommand command = new CouponActivateView$$State.ClearCodeCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CouponActivateView view : this.mViews) {
            view.clearCode();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // The message is kept in the command, so a replay passes the same text that the attached
        // views received now.
        CouponActivateView$$State.ShowMessageCommand command = new CouponActivateView$$State.ShowMessageCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CouponActivateView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showResult(CouponModel couponModel) {
        // The command keeps the same CouponModel reference, so changes made to that object before
        // a replay show up in it.
        CouponActivateView$$State.ShowResultCommand command = new CouponActivateView$$State.ShowResultCommand(couponModel);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CouponActivateView view : this.mViews) {
            view.showResult(couponModel);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onActivationSucceeded() {
        CouponActivateView$$State.OnActivationSucceededCommand command = new CouponActivateView$$State.OnActivationSucceededCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CouponActivateView view : this.mViews) {
            view.onActivationSucceeded();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * A command without arguments needs only its tag and the strategy class passed to ViewCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<CouponActivateView> {
        ShowLoadingCommand() {
            // The tag matches the view method's name; strategies that replace earlier commands of
            // the same kind compare these tags.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            // The queue calls apply when it replays the command on a view that attached after the
            // original call.
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CouponActivateView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ClearCodeCommand extends ViewCommand<CouponActivateView> {
        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.clearCode();
        }
    }

    public class ShowMessageCommand extends ViewCommand<CouponActivateView> {
        /**
         * Public and final, so the text a command carries cannot change between queueing and
         * replay.
         */
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowResultCommand extends ViewCommand<CouponActivateView> {
        public final CouponModel couponModel;

        /**
         * A null couponModel is stored and passed on as it is; this class never reads the model.
         */
        ShowResultCommand(CouponModel couponModel) {
            super("showResult", OneExecutionStateStrategy.class);
            this.couponModel = couponModel;
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.showResult(couponModel);
        }
    }

    /**
     * Follows the same one-time rule as the others: a view that attaches after the activation
     * still receives onActivationSucceeded, once.
     */
    public class OnActivationSucceededCommand extends ViewCommand<CouponActivateView> {
        OnActivationSucceededCommand() {
            super("onActivationSucceeded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponActivateView mvpView) {
            mvpView.onActivationSucceeded();
        }
    }
}
