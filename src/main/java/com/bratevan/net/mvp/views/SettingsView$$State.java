package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import java.util.List;

/**
 * View state of SettingsView. The hub's rows and the settings are kept (the last of each) and
 * shown to every screen that attaches later; the other commands reach the views once.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void showCategories(List<SettingCategoryModel> categories) {
        ShowCategoriesCommand command = new ShowCategoriesCommand(categories);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : this.mViews) {
            view.showCategories(categories);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showSettings(List<Setting> settings) {
        ShowSettingsCommand command = new ShowSettingsCommand(settings);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : this.mViews) {
            view.showSettings(settings);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onCategorySelected(SettingCategoryModel category) {
        OnCategorySelectedCommand command = new OnCategorySelectedCommand(category);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : this.mViews) {
            view.onCategorySelected(category);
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

        for (SettingsView view : this.mViews) {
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

        for (SettingsView view : this.mViews) {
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

        for (SettingsView view : this.mViews) {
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

        for (SettingsView view : this.mViews) {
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

        for (SettingsView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowCategoriesCommand extends ViewCommand<SettingsView> {
        public final List<SettingCategoryModel> categories;

        ShowCategoriesCommand(List<SettingCategoryModel> categories) {
            super("showCategories", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(SettingsView view) {
            view.showCategories(categories);
        }
    }

    public class ShowSettingsCommand extends ViewCommand<SettingsView> {
        public final List<Setting> settings;

        ShowSettingsCommand(List<Setting> settings) {
            super("showSettings", AddToEndSingleStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(SettingsView view) {
            view.showSettings(settings);
        }
    }

    public class OnCategorySelectedCommand extends ViewCommand<SettingsView> {
        public final SettingCategoryModel category;

        OnCategorySelectedCommand(SettingCategoryModel category) {
            super("onCategorySelected", OneExecutionStateStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(SettingsView view) {
            view.onCategorySelected(category);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SettingsView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView view) {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SettingsView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SettingsView> {
        OnTimeoutCommand() {
            super("onTimeout", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.onTimeout();
        }
    }
}
