/*
 * Wraps each SettingsChangePasswordView call in a command and passes it through Moxy's queue
 * before forwarding it to every attached view. The strategy named in each command's constructor
 * decides what happens while no view is attached. The progress commands, showPasswordChanged and
 * onHideError use OneExecutionStateStrategy: they wait and are applied once to the next view.
 * showPasswordError, showError, onShowError and onTimeout use SkipStrategy and are lost. Each
 * override queues before checking the views and calls afterApply only after forwarding to them.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * View state of SettingsChangePasswordView. Commands reach the attached views once; messages are
 * dropped when no view is attached.
 */
public class SettingsChangePasswordView$$State extends MvpViewState<SettingsChangePasswordView> implements SettingsChangePasswordView {

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Queued before the empty check, so a progress call made while detached is kept for the
        // next attached view.
        this.mViewCommands.beforeApply(command);

        // Returning before afterApply keeps a one-execution command queued. A skipped command was
        // never kept, so it is simply dropped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.showProgress();
        }

        // afterApply takes the one-execution command out again, so views that attach later do not
        // replay it.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            // With showProgress and then hideProgress called while detached, both stay queued and
            // are replayed in that order, so the view ends with progress hidden.
            view.hideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showPasswordError(String message) {
        ShowPasswordErrorCommand command = new ShowPasswordErrorCommand(message);
        // showPasswordError is a SkipStrategy command, so a field error raised while no view is
        // attached is never shown.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.showPasswordError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showPasswordChanged(String message) {
        ShowPasswordChangedCommand command = new ShowPasswordChangedCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            // One-execution: a password change confirmed while detached still reaches the next
            // attached view, once.
            view.showPasswordChanged(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            // Like the field error, a general error raised while no view is attached is discarded
            // rather than queued.
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangePasswordView view : this.mViews) {
            // A timeout is delivered only to views attached at this moment; nothing is kept for
            // later.
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<SettingsChangePasswordView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SettingsChangePasswordView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.hideProgress();
        }
    }

    public class ShowPasswordErrorCommand extends ViewCommand<SettingsChangePasswordView> {
        /**
         * Stored on the command so a replay calls the view with the message of the original call.
         */
        public final String message;

        ShowPasswordErrorCommand(String message) {
            super("showPasswordError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.showPasswordError(message);
        }
    }

    public class ShowPasswordChangedCommand extends ViewCommand<SettingsChangePasswordView> {
        public final String message;

        ShowPasswordChangedCommand(String message) {
            // The only message command here that survives detachment, since the others with a
            // message use SkipStrategy.
            super("showPasswordChanged", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.showPasswordChanged(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SettingsChangePasswordView> {
        public final String message;

        ShowErrorCommand(String message) {
            // SkipStrategy: only the views attached at the moment of the call see this error.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.showError(message);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsChangePasswordView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsChangePasswordView> {
        OnHideProgressCommand() {
            // Queued like onShowProgress, so a view that attaches later replays both and does not
            // stay stuck showing progress.
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SettingsChangePasswordView> {
        public final String message;

        OnShowErrorCommand(String message) {
            // onShowError is skipped while detached, but onHideError below is one-execution and is
            // kept.
            super("onShowError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SettingsChangePasswordView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SettingsChangePasswordView> {
        OnTimeoutCommand() {
            // SkipStrategy leaves nothing in the queue, so this apply runs only for views attached
            // when onTimeout was called.
            super("onTimeout", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsChangePasswordView view) {
            view.onTimeout();
        }
    }
}
