/*
 * Queues and forwards the verification-code screen's calls. Each method wraps the call in a
 * command, offers it to the queue, sends it to every attached screen, and removes it once they
 * have it. With no screen attached, the command stays queued and the next screen to attach
 * receives it once. Besides the progress, error and loading pairs, it carries the verify progress
 * and the resend countdown, whose seconds travel in their command.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for EnterVerifyCodeView. Each call is queued with OneExecutionStateStrategy and reaches the attached
 * views, or the next view that attaches, exactly once.
 */
public class EnterVerifyCodeView$$State extends MvpViewState<EnterVerifyCodeView> implements EnterVerifyCodeView {

    @Override
    public void showVerifyProgress() {
        // Verify progress has a command and tag of its own, apart from the general progress below.
        EnterVerifyCodeView$$State.ShowVerifyProgressCommand command = new EnterVerifyCodeView$$State.ShowVerifyProgressCommand();
        this.mViewCommands.beforeApply(command);

        // With nothing attached, the method returns before afterApply, so the command is kept for
        // the next screen.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view is called here, so the queue only has to keep the command while none
        // is attached.
        for (EnterVerifyCodeView view : this.mViews) {
            view.showVerifyProgress();
        }

        // Drops the command from the queue now that it has been delivered.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideVerifyProgress() {
        // A hide queued after a queued show is replayed after it, so a screen that attaches late
        // ends with the verify progress hidden.
        EnterVerifyCodeView$$State.HideVerifyProgressCommand command = new EnterVerifyCodeView$$State.HideVerifyProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.hideVerifyProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        EnterVerifyCodeView$$State.ShowProgressCommand command = new EnterVerifyCodeView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress is queued even when showProgress never reached a screen, and the replay
        // applies both.
        EnterVerifyCodeView$$State.HideProgressCommand command = new EnterVerifyCodeView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void updateResendTimer(long sec) {
        // sec is a long copied into the command, so each tick keeps its own value.
        EnterVerifyCodeView$$State.UpdateResendTimerCommand command = new EnterVerifyCodeView$$State.UpdateResendTimerCommand(sec);
        this.mViewCommands.beforeApply(command);

        // With no screen attached, each tick is queued separately. A screen attaching after three
        // ticks, for example 30, 29 and 28, gets all three applied in that order and ends on 28.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.updateResendTimer(sec);
        }

        // Each delivered tick is removed at once, so the queue does not grow while a screen is
        // attached.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        EnterVerifyCodeView$$State.OnNetworkErrorCommand command = new EnterVerifyCodeView$$State.OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message is captured at call time, and a later showError does not replace one that is
        // still queued.
        EnterVerifyCodeView$$State.ShowErrorCommand command = new EnterVerifyCodeView$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        EnterVerifyCodeView$$State.ShowLoadingCommand command = new EnterVerifyCodeView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading follows the same steps; no command here cancels another in the queue.
        EnterVerifyCodeView$$State.HideLoadingCommand command = new EnterVerifyCodeView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterVerifyCodeView view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The command classes follow. Each keeps its arguments, passes its tag and strategy to
     * ViewCommand, and repeats the call in apply.
     */
    public class ShowVerifyProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowVerifyProgressCommand() {
            super("showVerifyProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showVerifyProgress();
        }
    }

    public class HideVerifyProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        HideVerifyProgressCommand() {
            super("hideVerifyProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideVerifyProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EnterVerifyCodeView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Carries the seconds of one countdown tick.
     */
    public class UpdateResendTimerCommand extends ViewCommand<EnterVerifyCodeView> {
        /**
         * Final, so a queued tick keeps the value it had when it was sent.
         */
        public final long sec;

        UpdateResendTimerCommand(long sec) {
            super("updateResendTimer", OneExecutionStateStrategy.class);
            this.sec = sec;
        }

        /**
         * Replays the tick, with its stored seconds, on a view that attached after the call.
         */
        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.updateResendTimer(sec);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<EnterVerifyCodeView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.onNetworkError();
        }
    }

    /**
     * Like the tick command, there is one instance per call, each with its own message.
     */
    public class ShowErrorCommand extends ViewCommand<EnterVerifyCodeView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The last command. The loading pair, like every pair here, is queued as two separate one-time
     * commands.
     */
    public class HideLoadingCommand extends ViewCommand<EnterVerifyCodeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterVerifyCodeView mvpView) {
            mvpView.hideLoading();
        }
    }
}
