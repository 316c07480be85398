/*
 * Buffers UI calls for the paid bold-member dialog so they reach the dialog whether or not it is
 * attached when the presenter makes them. Each method builds a command holding its arguments and
 * queues it through mViewCommands. It then calls every view in mViews and finally lets the
 * command's strategy decide what stays queued. Most commands use OneExecutionStateStrategy and are
 * dropped after their first delivery. onRefresh uses AddToEndSingleStrategy, so only its newest
 * command is kept and replayed on each attach. onGetServicesPriceProgress uses
 * SingleStateStrategy, which empties the queue before adding itself, so the order of calls decides
 * what a newly attached dialog sees.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

/**
 * Inherits mViews and mViewCommands from MvpViewState; each method runs beforeApply, delivers to
 * the attached views, then runs afterApply.
 */
public class BoldMemberDialogView$$State extends MvpViewState<com.bratevan.net.mvp.views.BoldMemberDialogView> implements com.bratevan.net.mvp.views.BoldMemberDialogView {
    /**
     * The priceList argument is stored in the command field named boldCost and replayed by
     * reference, so changes to the list after this call are seen on replay.
     */
    @Override
    public void onGetPrices(java.util.List<com.bratevan.net.mvp.models.payments.BoldCost> priceList) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnGetPricesCommand onGetPricesCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnGetPricesCommand(priceList);
        // Queued before the attachment check so a price list that arrives while the dialog is
        // detached is not lost.
        mViewCommands.beforeApply(onGetPricesCommand);

        // The early return leaves the command queued, because afterApply is what removes one-shot
        // commands.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onGetPrices(priceList);
        }

        // Removes this one-shot command now that every attached view has received it.
        mViewCommands.afterApply(onGetPricesCommand);
    }

    /**
     * A parameterless one-shot command; a dialog that reattaches after it was delivered does not
     * open the coin purchase again.
     */
    @Override
    public void onShowBuyCoins() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowBuyCoinsCommand onShowBuyCoinsCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowBuyCoinsCommand();
        mViewCommands.beforeApply(onShowBuyCoinsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowBuyCoins();
        }

        mViewCommands.afterApply(onShowBuyCoinsCommand);
    }

    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier queued refresh and appends this
     * one, and afterApply leaves it queued. Calling onRefresh three times therefore keeps a single
     * refresh, which every later attached view receives.
     */
    @Override
    public void onRefresh() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnRefreshCommand onRefreshCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnRefreshCommand();
        mViewCommands.beforeApply(onRefreshCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onRefresh();
        }

        // For this strategy afterApply keeps the command, unlike the one-shot commands in this
        // class.
        mViewCommands.afterApply(onRefreshCommand);
    }

    /**
     * The boolean is stored as show. If true and then false are queued while detached, both replay
     * in order and the dialog ends with bold progress off.
     */
    @Override
    public void onBoldProgress(boolean show) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnBoldProgressCommand onBoldProgressCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnBoldProgressCommand(show);
        mViewCommands.beforeApply(onBoldProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onBoldProgress(show);
        }

        mViewCommands.afterApply(onBoldProgressCommand);
    }

    /**
     * The msg argument is stored as message; it is one-shot, so the result message is shown once.
     */
    @Override
    public void onMakeBold(java.lang.String msg) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnMakeBoldCommand onMakeBoldCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnMakeBoldCommand(msg);
        mViewCommands.beforeApply(onMakeBoldCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onMakeBold(msg);
        }

        mViewCommands.afterApply(onMakeBoldCommand);
    }

    /**
     * Same shape as onMakeBold, but under its own tag and view method, so both can be queued at
     * once.
     */
    @Override
    public void onShowMessage(java.lang.String msg) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowMessageCommand onShowMessageCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowMessageCommand(msg);
        mViewCommands.beforeApply(onShowMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowMessage(msg);
        }

        mViewCommands.afterApply(onShowMessageCommand);
    }

    /**
     * The selected BoldCost is stored by reference and passed back unchanged if the confirmation
     * replays.
     */
    @Override
    public void onShowConfirm(com.bratevan.net.mvp.models.payments.BoldCost boldCost) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowConfirmCommand onShowConfirmCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowConfirmCommand(boldCost);
        mViewCommands.beforeApply(onShowConfirmCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowConfirm(boldCost);
        }

        mViewCommands.afterApply(onShowConfirmCommand);
    }

    /**
     * Parameterless one-shot command for the info display.
     */
    @Override
    public void onShowInfo() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowInfoCommand onShowInfoCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowInfoCommand();
        mViewCommands.beforeApply(onShowInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowInfo();
        }

        mViewCommands.afterApply(onShowInfoCommand);
    }

    /**
     * SingleStateStrategy clears the whole queue in beforeApply. For example, if onShowError("x")
     * is queued while detached and then onGetServicesPriceProgress(true) is called, only the
     * progress command remains, and the error never reaches the dialog.
     */
    @Override
    public void onGetServicesPriceProgress(boolean show) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnGetServicesPriceProgressCommand onGetServicesPriceProgressCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnGetServicesPriceProgressCommand(show);
        mViewCommands.beforeApply(onGetServicesPriceProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onGetServicesPriceProgress(show);
        }

        // For this strategy afterApply does not remove the command, so the latest progress state
        // replays on every attach until another command clears or replaces it.
        mViewCommands.afterApply(onGetServicesPriceProgressCommand);
    }

    /**
     * Unlike onGetServicesPriceProgress, this progress call is one-shot and does not clear other
     * queued commands.
     */
    @Override
    public void onShowProgress() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    /**
     * The error_message argument becomes the command's message field for replay.
     */
    @Override
    public void onShowError(java.lang.String error_message) {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnShowErrorCommand(error_message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onShowError(error_message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    /**
     * Its own one-shot command; a pending OnShowErrorCommand is left in place, so the two replay
     * in call order.
     */
    @Override
    public void onHideError() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    /**
     * A timeout raised while detached is delivered once to the next attached dialog.
     */
    @Override
    public void onTimeout() {
        com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.BoldMemberDialogView$$State.OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.bratevan.net.mvp.views.BoldMemberDialogView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * The tag string names the view method, and the strategy class controls how the queue treats
     * the command.
     */
    public class OnTimeoutCommand extends ViewCommand<BoldMemberDialogView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<BoldMemberDialogView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * The final message keeps the exact error text for replay.
     */
    public class OnShowErrorCommand extends ViewCommand<BoldMemberDialogView> {
        public final java.lang.String message;

        OnShowErrorCommand(java.lang.String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<BoldMemberDialogView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<BoldMemberDialogView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowProgress();
        }
    }

    /**
     * The only command in this class built with SingleStateStrategy; see
     * onGetServicesPriceProgress for how it empties the queue.
     */
    public class OnGetServicesPriceProgressCommand extends ViewCommand<BoldMemberDialogView> {
        public final boolean show;

        OnGetServicesPriceProgressCommand(boolean show) {
            super("onGetServicesPriceProgress", SingleStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onGetServicesPriceProgress(show);
        }
    }

    public class OnShowInfoCommand extends ViewCommand<BoldMemberDialogView> {
        OnShowInfoCommand() {
            super("onShowInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowInfo();
        }
    }

    /**
     * Carries the chosen BoldCost for onShowConfirm; the constructor is package-private, so only
     * this state creates it.
     */
    public class OnShowConfirmCommand extends ViewCommand<BoldMemberDialogView> {
        public final com.bratevan.net.mvp.models.payments.BoldCost boldCost;

        OnShowConfirmCommand(com.bratevan.net.mvp.models.payments.BoldCost boldCost) {
            super("onShowConfirm", OneExecutionStateStrategy.class);
            this.boldCost = boldCost;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowConfirm(boldCost);
        }
    }

    public class OnShowMessageCommand extends ViewCommand<BoldMemberDialogView> {
        public final java.lang.String message;

        OnShowMessageCommand(java.lang.String message) {
            super("onShowMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowMessage(message);
        }
    }

    /**
     * Stores the onMakeBold msg under the field name message.
     */
    public class OnMakeBoldCommand extends ViewCommand<BoldMemberDialogView> {
        public final java.lang.String message;

        OnMakeBoldCommand(java.lang.String message) {
            super("onMakeBold", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onMakeBold(message);
        }
    }

    /**
     * Stores the flag so that a replay shows or hides bold progress exactly as requested.
     */
    public class OnBoldProgressCommand extends ViewCommand<BoldMemberDialogView> {
        public final boolean show;

        OnBoldProgressCommand(boolean show) {
            super("onBoldProgress", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onBoldProgress(show);
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one command of this type in the queue, always the most
     * recent one.
     */
    public class OnRefreshCommand extends ViewCommand<BoldMemberDialogView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onRefresh();
        }
    }

    public class OnShowBuyCoinsCommand extends ViewCommand<BoldMemberDialogView> {
        OnShowBuyCoinsCommand() {
            super("onShowBuyCoins", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onShowBuyCoins();
        }
    }

    /**
     * The field is named boldCost but holds the whole price list passed to onGetPrices.
     */
    public class OnGetPricesCommand extends ViewCommand<BoldMemberDialogView> {
        public final java.util.List<com.bratevan.net.mvp.models.payments.BoldCost> boldCost;

        OnGetPricesCommand(java.util.List<com.bratevan.net.mvp.models.payments.BoldCost> boldCost) {
            super("onGetPrices", OneExecutionStateStrategy.class);
            this.boldCost = boldCost;
        }

        @Override
        public void apply(BoldMemberDialogView mvpView) {
            mvpView.onGetPrices(boldCost);
        }
    }
}
