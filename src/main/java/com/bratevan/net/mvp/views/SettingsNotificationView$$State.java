/*
 * Stands between the presenter and its notification screens. Each call becomes a ViewCommand, is
 * stored in mViewCommands under its strategy, and then runs on each attached view, where the
 * interface defaults forward it to the screen's own handlers. Every method keeps the same order:
 * beforeApply, the empty-view check, delivery, then afterApply. OneExecutionStateStrategy commands
 * stay queued while no view is attached and are removed once delivered. SkipStrategy commands
 * (showNotificationInfo, showError, onShowError, onTimeout) are never stored, so they are lost
 * when no view is attached.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.mvp.models.setting.BlockSetting;

/**
 * View state of SettingsNotificationView. Commands reach the attached views once; a row's saving
 * state waits for a view that attaches later.
 */
public class SettingsNotificationView$$State extends MvpViewState<SettingsNotificationView> implements SettingsNotificationView {

    @Override
    public void showSaving(BlockSetting setting) {
        ShowSavingCommand command = new ShowSavingCommand(setting);
        // beforeApply queues this OneExecution command even with no view attached, so a screen
        // that attaches during a request still gets the saving state. The interface default passes
        // it to onSettingProcessingStarted.
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same BlockSetting instance.
        for (SettingsNotificationView view : this.mViews) {
            view.showSaving(setting);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void displayNotificationSetting(BlockSetting setting) {
        // This ends the saving state that showSaving began. Because it is queued after showSaving,
        // a late view replays saving first and then the final row, and the default sends the row
        // to onSettingProcessingFinished.
        DisplayNotificationSettingCommand command = new DisplayNotificationSettingCommand(setting);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.displayNotificationSetting(setting);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showNotificationInfo() {
        // Under SkipStrategy beforeApply stores nothing, so if no view is attached, the request to
        // open the system notification settings is dropped instead of opening later.
        ShowNotificationInfoCommand command = new ShowNotificationInfoCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.showNotificationInfo();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void applySound(boolean enabled) {
        // Each toggle is its own OneExecution command. The default applySound passes the value to
        // both onSoundSettingChanged and onSoundChanged, in that order.
        ApplySoundCommand command = new ApplySoundCommand(enabled);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.applySound(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void applyVibration(boolean enabled) {
        // The default sends the value to onVibrateChanged and then onVibrationChanged.
        ApplyVibrationCommand command = new ApplyVibrationCommand(enabled);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.applyVibration(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void applyPriority(boolean enabled) {
        // The default forwards only to onPriorityChanged.
        ApplyPriorityCommand command = new ApplyPriorityCommand(enabled);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.applyPriority(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void applyLight(boolean enabled) {
        // The interface default for applyLight has no body, so only a screen that overrides it
        // reacts to this command.
        ApplyLightCommand command = new ApplyLightCommand(enabled);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.applyLight(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Under SkipStrategy the message goes only to views attached now; a screen that attaches
        // later never sees it.
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowProgress() {
        // This is queued as OneExecution: a view that attaches after a detached period gets this
        // show and any later hide, in call order.
        OnShowProgressCommand command = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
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

        for (SettingsNotificationView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowError(String message) {
        // Like showError, it is not stored, so an error raised while the screen is detached is
        // lost.
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        // It stays queued while detached even when the onShowError before it was dropped, so a
        // late view can receive a hide with no prior show.
        OnHideErrorCommand command = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        // Under SkipStrategy a timeout is delivered only to views attached at the moment of the
        // call.
        OnTimeoutCommand command = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsNotificationView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the BlockSetting reference, not a copy, so a replay hands over the row
     * object in whatever state it is in at replay time.
     */
    public class ShowSavingCommand extends ViewCommand<SettingsNotificationView> {
        public final BlockSetting setting;

        ShowSavingCommand(BlockSetting setting) {
            super("showSaving", OneExecutionStateStrategy.class);
            this.setting = setting;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.showSaving(setting);
        }
    }

    public class DisplayNotificationSettingCommand extends ViewCommand<SettingsNotificationView> {
        public final BlockSetting setting;

        DisplayNotificationSettingCommand(BlockSetting setting) {
            super("displayNotificationSetting", OneExecutionStateStrategy.class);
            this.setting = setting;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.displayNotificationSetting(setting);
        }
    }

    /**
     * It carries no data; its strategy alone decides whether it can be replayed, and under Skip it
     * never is.
     */
    public class ShowNotificationInfoCommand extends ViewCommand<SettingsNotificationView> {
        ShowNotificationInfoCommand() {
            super("showNotificationInfo", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.showNotificationInfo();
        }
    }

    /**
     * Every toggle command stores a plain boolean, so a replay passes exactly the value given in
     * that call, even if later calls changed it.
     */
    public class ApplySoundCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean enabled;

        ApplySoundCommand(boolean enabled) {
            super("applySound", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.applySound(enabled);
        }
    }

    public class ApplyVibrationCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean enabled;

        ApplyVibrationCommand(boolean enabled) {
            super("applyVibration", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.applyVibration(enabled);
        }
    }

    public class ApplyPriorityCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean enabled;

        ApplyPriorityCommand(boolean enabled) {
            super("applyPriority", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.applyPriority(enabled);
        }
    }

    /**
     * The command is still queued and delivered, although only a screen with its own applyLight
     * acts on it.
     */
    public class ApplyLightCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean enabled;

        ApplyLightCommand(boolean enabled) {
            super("applyLight", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.applyLight(enabled);
        }
    }

    /**
     * A Skip command is only ever applied directly in showError; the queue never holds one to
     * replay.
     */
    public class ShowErrorCommand extends ViewCommand<SettingsNotificationView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.showError(message);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsNotificationView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsNotificationView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.onHideProgress();
        }
    }

    /**
     * The command keeps the message string unchanged for direct delivery; it is not stored for
     * later views.
     */
    public class OnShowErrorCommand extends ViewCommand<SettingsNotificationView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.onShowError(message);
        }
    }

    /**
     * OneExecution, unlike its onShowError counterpart, so hide requests survive a detached
     * period.
     */
    public class OnHideErrorCommand extends ViewCommand<SettingsNotificationView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.onHideError();
        }
    }

    /**
     * It has no fields; a timeout carries nothing beyond the call itself.
     */
    public class OnTimeoutCommand extends ViewCommand<SettingsNotificationView> {
        OnTimeoutCommand() {
            super("onTimeout", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsNotificationView view) {
            view.onTimeout();
        }
    }
}
