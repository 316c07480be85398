/*
 * Stands between SuggestedMessagePresenter and its views: each SuggestedMessageView call becomes a
 * command object, is recorded in the command queue and is then forwarded to every attached view.
 * Each command uses AddToEndStrategy, so it is appended to the queue and kept. A view that
 * attaches later, for instance after the fragment is recreated, then has the recorded calls
 * replayed in their original order. Calls made while no view is attached are only recorded.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SuggestedMessageView$$State extends MvpViewState<SuggestedMessageView> implements SuggestedMessageView {
    /**
     * Holds the suggested text so a replay shows the same phrase that was generated.
     */
    public class OnGenerateSuggestedMessageCommand extends ViewCommand<SuggestedMessageView> {
        public final String message;

        OnGenerateSuggestedMessageCommand(String message) {
            // The first argument names the view method for the command. The strategy class decides
            // how the queue changes when the command is added.
            super("onGenerateSuggestedMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onGenerateSuggestedMessage(message);
        }
    }

    public class OnBuyAbonementCommand extends ViewCommand<SuggestedMessageView> {
        OnBuyAbonementCommand() {
            super("onBuyAbonement", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onBuyAbonement();
        }
    }

    /**
     * Progress commands are queued in call order, so a show followed by a hide replays as show
     * then hide and leaves the view out of the progress state.
     */
    public class OnShowProgressCommand extends ViewCommand<SuggestedMessageView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SuggestedMessageView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SuggestedMessageView> {
        /**
         * The error text is stored as given, null included, and passed on unchanged at replay.
         */
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SuggestedMessageView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SuggestedMessageView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<SuggestedMessageView> {
        OnLogoutCommand() {
            super("onLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestedMessageView mvpView) {
            mvpView.onLogout();
        }
    }

    @Override
    public void onGenerateSuggestedMessage(String message) {
        OnGenerateSuggestedMessageCommand onGenerateSuggestedMessageCommand = new OnGenerateSuggestedMessageCommand(message);
        // beforeApply records the command first, so it is kept even when no view is there to
        // receive it.
        mViewCommands.beforeApply(onGenerateSuggestedMessageCommand);

        // With no attached view the method stops after recording. afterApply is then skipped, and
        // the command waits for the next view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call directly rather than through the command.
        for (SuggestedMessageView view : mViews) {
            view.onGenerateSuggestedMessage(message);
        }

        // afterApply lets the strategy adjust the queue once the views have been updated.
        mViewCommands.afterApply(onGenerateSuggestedMessageCommand);
    }

    @Override
    public void onBuyAbonement() {
        OnBuyAbonementCommand onBuyAbonementCommand = new OnBuyAbonementCommand();
        // The same record, check and forward sequence applies to every command below.
        mViewCommands.beforeApply(onBuyAbonementCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onBuyAbonement();
        }

        mViewCommands.afterApply(onBuyAbonementCommand);
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        // Because onShowProgress is recorded, a view that attaches during a request gets it
        // replayed and starts with its controls disabled until onHideProgress arrives.
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // Paired with onShowProgress in the queue; the presenter sends it on both the success and
        // failure paths.
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message) {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        // The message argument is captured in the command so a replay reproduces the same error
        // text.
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    @Override
    public void onLogout() {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        // Recorded like the rest, so a logout is also replayed to views that attach afterwards.
        mViewCommands.beforeApply(onLogoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SuggestedMessageView view : mViews) {
            view.onLogout();
        }

        mViewCommands.afterApply(onLogoutCommand);
    }
}
