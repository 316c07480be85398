/*
 * Records every call made on the closed-chat view and forwards it to whichever views are attached
 * at that moment. Each interface method follows the same steps. It wraps its arguments in a
 * command and lets the shared command queue apply the command's strategy. It then returns early if
 * no view is attached; otherwise it calls the same method on each attached view and lets the
 * strategy finish. All seven commands use AddToEndStrategy, so every call stays queued in call
 * order. The whole queue, including paired calls such as show and hide progress, is replayed to
 * each view that attaches later.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;

/**
 * Implements ChatIsClosedView itself, so a presenter can call view methods here whether or not a
 * real view exists yet. The inherited mViewCommands queue and mViews set are the state every
 * method below shares.
 */
public class ChatIsClosedView$$State extends MvpViewState<ChatIsClosedView> implements ChatIsClosedView {

    @Override
    public void onShowSuggestDialog() {
        OnShowSuggestDialogCommand command = new OnShowSuggestDialogCommand();
        // The strategy sees the command before any view does, so the call is recorded even when
        // the loop below never runs.
        mViewCommands.beforeApply(command);

        // With no view attached the method returns without afterApply, and the queued command
        // reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onShowSuggestDialog();
        }

        // For AddToEndStrategy this step removes nothing, so the command stays queued after
        // delivery and is replayed to every view attached later.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onGenerateSuggestedMessage(SuggestedMessagesModel suggestedMessagesModel) {
        // The command keeps the same model reference, so a later replay passes whatever state that
        // object holds at replay time.
        OnGenerateSuggestedMessageCommand command = new OnGenerateSuggestedMessageCommand(suggestedMessagesModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onGenerateSuggestedMessage(suggestedMessagesModel);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String errorMessage) {
        // The message is stored in the command, so a view attached later is shown the same error
        // text.
        OnShowErrorCommand command = new OnShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onShowError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatIsClosedView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays onShowSuggestDialog. The string passed to super is the command's tag, and
     * AddToEndStrategy decides where the command sits in the queue.
     */
    public class OnShowSuggestDialogCommand extends ViewCommand<ChatIsClosedView> {
        OnShowSuggestDialogCommand() {
            super("onShowSuggestDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onShowSuggestDialog();
        }
    }

    /**
     * Holds the model for replay; apply passes it unchanged to the view.
     */
    public class OnGenerateSuggestedMessageCommand extends ViewCommand<ChatIsClosedView> {
        public final SuggestedMessagesModel suggestedMessagesModel;

        OnGenerateSuggestedMessageCommand(SuggestedMessagesModel suggestedMessagesModel) {
            super("onGenerateSuggestedMessage", AddToEndStrategy.class);
            this.suggestedMessagesModel = suggestedMessagesModel;
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onGenerateSuggestedMessage(suggestedMessagesModel);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<ChatIsClosedView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<ChatIsClosedView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<ChatIsClosedView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<ChatIsClosedView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * Timeout is queued like the rest, so each newly attached view receives onTimeout again for
     * every recorded call.
     */
    public class OnTimeoutCommand extends ViewCommand<ChatIsClosedView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatIsClosedView mvpView) {
            mvpView.onTimeout();
        }
    }
}
