/*
 * Relays the logout screen's view calls through Moxy's command queue. Each of the seven methods
 * wraps the call in an inner command, passes it to the inherited mViewCommands.beforeApply, calls
 * the method on every view in mViews and ends with afterApply. The inner classes let a queued call
 * be rebuilt through apply when a view attaches later; the only argument any of them carries is
 * the onShowError message.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * View state for SettingsLogoutView. onLogoutAlert (SkipStrategy) reaches only the views attached
 * now; onLogout (OneExecutionStateStrategy) waits for a view if none is attached and runs once.
 * Every other command uses AddToEndStrategy: it stays in the queue after delivery, so each newly
 * attached view replays it in call order.
 */
public class SettingsLogoutView$$State extends MvpViewState<SettingsLogoutView> implements SettingsLogoutView {

    @Override
    public void onLogoutAlert() {
        SettingsLogoutView$$State.OnLogoutAlertCommand command = new SettingsLogoutView$$State.OnLogoutAlertCommand();
        // For SkipStrategy, beforeApply queues nothing, so if the early return below is taken the
        // alert is simply dropped and no later view ever sees it.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onLogoutAlert();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLogout() {
        SettingsLogoutView$$State.OnLogoutCommand command = new SettingsLogoutView$$State.OnLogoutCommand();
        // OneExecutionStateStrategy queues onLogout here; if no view is attached, the return below
        // skips afterApply, so the queued logout runs on the first view to attach and is then
        // removed.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onLogout();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        SettingsLogoutView$$State.OnShowProgressCommand command = new SettingsLogoutView$$State.OnShowProgressCommand();
        // AddToEndStrategy appends a new command on every call, and afterApply does not remove it,
        // so the queue grows: after onShowProgress, onHideProgress and onShowProgress, a newly
        // attached view replays all three and ends on onShowProgress.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        SettingsLogoutView$$State.OnHideProgressCommand command = new SettingsLogoutView$$State.OnHideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String message) {
        // Each onShowError call adds its own command with its own message, so two calls with
        // different messages leave two entries, and a later view receives both messages in call
        // order.
        SettingsLogoutView$$State.OnShowErrorCommand command = new SettingsLogoutView$$State.OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        SettingsLogoutView$$State.OnHideErrorCommand command = new SettingsLogoutView$$State.OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        SettingsLogoutView$$State.OnTimeoutCommand command = new SettingsLogoutView$$State.OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsLogoutView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    public class OnLogoutAlertCommand extends ViewCommand<SettingsLogoutView> {
        OnLogoutAlertCommand() {
            // Because SkipStrategy never queues this command, apply is not reached through replay;
            // the onLogoutAlert method above is the only delivery path.
            super("onLogoutAlert", SkipStrategy.class);
        }

        public void apply(SettingsLogoutView view) {
            view.onLogoutAlert();
        }
    }

    public class OnLogoutCommand extends ViewCommand<SettingsLogoutView> {
        OnLogoutCommand() {
            super("onLogout", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsLogoutView view) {
            view.onLogout();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsLogoutView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        public void apply(SettingsLogoutView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsLogoutView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);

        }

        public void apply(SettingsLogoutView view) {
            view.onHideProgress();
        }
    }

    /**
     * message is fixed at construction, so each replayed error carries exactly the text given when
     * onShowError was called.
     */
    public class OnShowErrorCommand extends ViewCommand<SettingsLogoutView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(SettingsLogoutView view) {
            view.onShowError(this.message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SettingsLogoutView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        public void apply(SettingsLogoutView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SettingsLogoutView> {
        OnTimeoutCommand() {
            // AddToEndStrategy here means a timeout signalled once is replayed to every view that
            // attaches afterwards, not just the first.
            super("onTimeout", AddToEndStrategy.class);
        }

        public void apply(SettingsLogoutView view) {
            view.onTimeout();
        }
    }
}
