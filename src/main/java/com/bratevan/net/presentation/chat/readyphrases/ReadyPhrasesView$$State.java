/*
 * Stands between the presenter and its views. Each ReadyPhrasesView call is wrapped in a command
 * object, recorded in the command queue and passed on to every attached view. The command is kept
 * so it can be replayed to a view that attaches later. All commands use AddToEndStrategy, so they
 * build up in call order. A call made while no view is attached is still recorded, and it reaches
 * the view only when the view attaches and the queue is replayed.
 */
package com.bratevan.net.presentation.chat.readyphrases;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * mViews holds the attached views and mViewCommands holds the recorded queue; both come from
 * MvpViewState.
 */
public class ReadyPhrasesView$$State extends MvpViewState<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> implements com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView {
    @Override
    public void onGetRandomPhrase(String phrase) {
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnGetRandomPhraseCommand onGetRandomPhraseCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnGetRandomPhraseCommand(phrase);
        // The command is recorded before delivery, so the phrase survives even when no view is
        // attached. Example: onGetRandomPhrase("A") and then ("B") while detached queues both, and
        // on attach they are replayed in that order, so the switcher ends on B.
        mViewCommands.beforeApply(onGetRandomPhraseCommand);

        // Returns early when there is nothing to deliver, and skips afterApply, which leaves the
        // command as beforeApply recorded it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Delivery reaches every attached view, not just one, so with several views attached each
        // shows the phrase.
        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onGetRandomPhrase(phrase);
        }

        // Lets the strategy act after delivery, and runs only when at least one view received the
        // call.
        mViewCommands.afterApply(onGetRandomPhraseCommand);
    }

    @Override
    public void onDismiss() {
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDismissCommand onDismissCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDismissCommand();
        // Under AddToEndStrategy the dismiss command stays queued, so a view that attaches later
        // also receives onDismiss on replay.
        mViewCommands.beforeApply(onDismissCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onDismiss();
        }

        mViewCommands.afterApply(onDismissCommand);
    }

    @Override
    public void onDismissWithResult(String phrase) {
        // The phrase is stored in the command, so a replay passes the same text to
        // onDismissWithResult.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDismissWithResultCommand onDismissWithResultCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDismissWithResultCommand(phrase);
        mViewCommands.beforeApply(onDismissWithResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onDismissWithResult(phrase);
        }

        mViewCommands.afterApply(onDismissWithResultCommand);
    }

    @Override
    public void onDeactivateNextPhraseButton() {
        // Deactivate and activate commands are both queued, and replay runs them in order. For
        // example, deactivate followed by activate leaves the button enabled on the new view.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDeactivateNextPhraseButtonCommand onDeactivateNextPhraseButtonCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnDeactivateNextPhraseButtonCommand();
        mViewCommands.beforeApply(onDeactivateNextPhraseButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onDeactivateNextPhraseButton();
        }

        mViewCommands.afterApply(onDeactivateNextPhraseButtonCommand);
    }

    @Override
    public void onActivateNextPhraseButton() {
        // This is the paired activate call, and its command follows any earlier deactivate command
        // in the queue.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnActivateNextPhraseButtonCommand onActivateNextPhraseButtonCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnActivateNextPhraseButtonCommand();
        mViewCommands.beforeApply(onActivateNextPhraseButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onActivateNextPhraseButton();
        }

        mViewCommands.afterApply(onActivateNextPhraseButtonCommand);
    }

    @Override
    public void onShowProgress() {
        // Show and hide progress are queued separately, and replay applies them in order, so the
        // last one decides what the view shows.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress() {
        // Pairs with onShowProgress: a show followed by this hide replays as show, then hide.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message) {
        // The error text is kept in OnShowErrorCommand.message, so replay shows the same message.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError() {
        // Queued after any earlier onShowError, so on replay the hide comes after the error it
        // follows.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout() {
        // Takes the same record-then-deliver path; onTimeout carries no data, so its command has
        // no fields.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    @Override
    public void onLogout() {
        // Recorded like the rest, so a logout issued while no view is attached still reaches the
        // view once it attaches.
        com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnLogoutCommand onLogoutCommand = new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView$$State.OnLogoutCommand();
        mViewCommands.beforeApply(onLogoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView view : mViews) {
            view.onLogout();
        }

        mViewCommands.afterApply(onLogoutCommand);
    }

    /**
     * Kept in the queue like every other command, so apply may run again for each view that
     * attaches.
     */
    public class OnLogoutCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnLogoutCommand() {
            // The first constructor argument is the command's tag, and the second is the strategy
            // class that decides how the queue treats the command.
            super("onLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onLogout();
        }
    }

    /**
     * An inner, non-static class, so each command also holds a reference to this state object.
     */
    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnHideErrorCommand() {
            // Replays with no data, and its place after an error command is what hides that error
            // on the new view.
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onHideError();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        /**
         * Captured at call time, so apply passes this same string even on later replays.
         */
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        /**
         * On replay, apply shows progress again unless a later hide command follows it in the
         * queue.
         */
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onShowProgress();
        }
    }

    /**
     * On replay, apply enables the button on a view that attaches later.
     */
    public class OnActivateNextPhraseButtonCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnActivateNextPhraseButtonCommand() {
            super("onActivateNextPhraseButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onActivateNextPhraseButton();
        }
    }

    public class OnDeactivateNextPhraseButtonCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnDeactivateNextPhraseButtonCommand() {
            super("onDeactivateNextPhraseButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onDeactivateNextPhraseButton();
        }
    }

    public class OnDismissWithResultCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        /**
         * Holds the chosen phrase, so the listener receives it again if the command is replayed.
         */
        public final String phrase;

        OnDismissWithResultCommand(String phrase) {
            super("onDismissWithResult", AddToEndStrategy.class);
            this.phrase = phrase;
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onDismissWithResult(phrase);
        }
    }

    /**
     * Carries no data, and each replay calls onDismiss on the view being attached.
     */
    public class OnDismissCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        OnDismissCommand() {
            super("onDismiss", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onDismiss();
        }
    }

    public class OnGetRandomPhraseCommand extends ViewCommand<com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView> {
        /**
         * Holds one fetched phrase, and each call creates its own command, so successive phrases
         * become separate queue entries.
         */
        public final String phrase;

        OnGetRandomPhraseCommand(String phrase) {
            // The tag string matches the view method name, and apply always calls that same
            // method.
            super("onGetRandomPhrase", AddToEndStrategy.class);
            this.phrase = phrase;
        }

        @Override
        public void apply(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesView mvpView) {
            mvpView.onGetRandomPhrase(phrase);
        }
    }
}
