/*
 * Wraps each SettingsChangeEmailView call in a command and passes it through Moxy's queue before
 * forwarding it to every attached view. The strategy given in each command's constructor decides
 * what happens while no view is attached. OneExecutionStateStrategy commands (both row updates,
 * the saved address, the progress pairs, hiding the error) wait and are applied once to the next
 * view. SkipStrategy commands (showSuccess, showEmailError, showError, onShowError, onTimeout) are
 * never kept and are lost. What a view does with each call comes from the interface's default
 * methods unless the view overrides them.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.mvp.models.setting.BlockSetting;

/**
 * View state of SettingsChangeEmailView. Commands reach the attached views once; messages are
 * dropped when no view is attached.
 */
public class SettingsChangeEmailView$$State extends MvpViewState<SettingsChangeEmailView> implements SettingsChangeEmailView {

    @Override
    public void displaySettingUpdated(BlockSetting setting) {
        DisplaySettingUpdatedCommand command = new DisplaySettingUpdatedCommand(setting);
        // Queued before the empty check, so a row update issued while detached is kept for the
        // next attached view.
        this.mViewCommands.beforeApply(command);

        // For one-execution commands, returning here keeps them queued. A SkipStrategy command was
        // never kept, so it is simply dropped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            // Every view gets the same BlockSetting instance. With the interface defaults this
            // becomes showProcessing(setting), which does nothing unless the view overrides it.
            view.displaySettingUpdated(setting);
        }

        // afterApply takes the one-execution command out of the queue, so a later attach does not
        // replay the row update.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void displaySetting(BlockSetting setting) {
        DisplaySettingCommand command = new DisplaySettingCommand(setting);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            // With the defaults this reaches hideProcessing(setting). The command holds its own
            // setting, so a replay ends the processing state of that exact row.
            view.displaySetting(setting);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(String message) {
        ShowSuccessCommand command = new ShowSuccessCommand(message);
        this.mViewCommands.beforeApply(command);

        // showSuccess is built with SkipStrategy, so a success message sent while no view is
        // attached disappears here and is never shown.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            view.showSuccess(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showEmailSaved(String message) {
        ShowEmailSavedCommand command = new ShowEmailSavedCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            // The default turns this into closeDialog(message). Being one-execution, a save that
            // completes while detached still reaches closeDialog on the next attached view.
            view.showEmailSaved(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showEmailError(String message) {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            // The interface default for showEmailError does nothing, so the form reacts only where
            // a view overrides it. The call is not kept for later views.
            view.showEmailError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            // showProgress defaults to showLoading. If showProgress and then hideProgress are both
            // called while detached, both are queued and replayed in that order, leaving loading
            // hidden.
            view.showProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsChangeEmailView view : this.mViews) {
            view.hideProgress();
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

        for (SettingsChangeEmailView view : this.mViews) {
            // With the interface default, one call makes each view run both showMessage and
            // showErrorDialog with the same text.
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

        for (SettingsChangeEmailView view : this.mViews) {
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

        for (SettingsChangeEmailView view : this.mViews) {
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

        for (SettingsChangeEmailView view : this.mViews) {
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

        for (SettingsChangeEmailView view : this.mViews) {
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

        for (SettingsChangeEmailView view : this.mViews) {
            // onTimeout uses SkipStrategy, so a timeout reported while detached is not shown once
            // a view attaches.
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    public class DisplaySettingUpdatedCommand extends ViewCommand<SettingsChangeEmailView> {
        /**
         * Kept on the command so a replay calls the view with the value of the original call.
         */
        public final BlockSetting setting;

        DisplaySettingUpdatedCommand(BlockSetting setting) {
            super("displaySettingUpdated", OneExecutionStateStrategy.class);
            this.setting = setting;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.displaySettingUpdated(setting);
        }
    }

    public class DisplaySettingCommand extends ViewCommand<SettingsChangeEmailView> {
        public final BlockSetting setting;

        DisplaySettingCommand(BlockSetting setting) {
            super("displaySetting", OneExecutionStateStrategy.class);
            this.setting = setting;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.displaySetting(setting);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowSuccessCommand(String message) {
            // SkipStrategy: only the views attached at the moment of the call see this message.
            super("showSuccess", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.showSuccess(message);
        }
    }

    public class ShowEmailSavedCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowEmailSavedCommand(String message) {
            // One-execution, unlike the skipped success and error messages, so the closing of the
            // dialog is not lost while detached.
            super("showEmailSaved", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.showEmailSaved(message);
        }
    }

    public class ShowEmailErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowEmailErrorCommand(String message) {
            super("showEmailError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.showEmailError(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<SettingsChangeEmailView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SettingsChangeEmailView> {
        HideProgressCommand() {
            // The hide command is queued alongside the show command, so a detached view replays
            // both and does not stay stuck in the loading state.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.showError(message);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsChangeEmailView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsChangeEmailView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", SkipStrategy.class);
            // onShowError is skipped when no view is attached, while its counterpart onHideError
            // below is one-execution and is kept.
            this.message = message;
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SettingsChangeEmailView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SettingsChangeEmailView> {
        OnTimeoutCommand() {
            // SkipStrategy leaves nothing in the queue, so the apply below runs only for views
            // attached at the time of the call.
            super("onTimeout", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsChangeEmailView view) {
            view.onTimeout();
        }
    }
}
