/*
 * Stands between the about-app presenter and its views and keeps commands for views that are not
 * attached yet. Each interface method wraps its arguments in a ViewCommand and lets that command's
 * strategy update the shared mViewCommands queue. It then calls every attached view and lets the
 * strategy update the queue again. When no view is attached, the call stops after the first step,
 * and the queued command is replayed through its apply method once a view attaches. Each command
 * class carries a tag, its strategy class and the arguments needed for that replay.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;

/**
 * View state for AboutAppView: the settings and the theme name stay for a view attached later (one of each);
 * the other commands are delivered once.
 */
public class AboutAppView$$State extends MvpViewState<AboutAppView> implements AboutAppView {

    @Override
    public void showSettings(AboutAppSettings settings) {
        ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand(settings);
        // The strategy acts before delivery: AddToEndSingleStrategy removes any queued
        // ShowSettingsCommand and appends this one, so showSettings(a) then showSettings(b) with
        // no view attached leaves only b to replay.
        this.mViewCommands.beforeApply(showSettingsCommand);

        // Without an attached view the method returns before afterApply, and the command stays
        // queued for the next view that attaches; a null mViews is treated like an empty set.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Live views get the call directly with the same argument; the command object is used only
        // for the queue.
        for (AboutAppView view : this.mViews) {
            view.showSettings(settings);
        }

        // For AddToEndSingleStrategy this leaves the command in the queue, which is why a view
        // attached later still receives the latest settings.
        this.mViewCommands.afterApply(showSettingsCommand);
    }

    /**
     * Queue entry replayed by apply; it holds the same settings reference the presenter passed,
     * not a copy.
     */
    public class ShowSettingsCommand extends ViewCommand<AboutAppView> {
        public final AboutAppSettings settings;

        ShowSettingsCommand(AboutAppSettings settings) {
            // Matches the AddToEndSingleStrategy annotation on AboutAppView.showSettings; a change
            // to either one belongs in both.
            super("showSettings", AddToEndSingleStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(AboutAppView mvpView) {
            // Runs when the queue is replayed to a newly attached view and passes it the stored
            // settings.
            mvpView.showSettings(settings);
        }
    }

    @Override
    public void showAppThemeName(String themeName) {
        ShowAppThemeNameCommand showAppThemeNameCommand = new ShowAppThemeNameCommand(themeName);
        // Same single-entry rule as showSettings: setting the name "A" and then "B" with no view
        // attached queues only "B".
        this.mViewCommands.beforeApply(showAppThemeNameCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.showAppThemeName(themeName);
        }

        this.mViewCommands.afterApply(showAppThemeNameCommand);
    }

    public class ShowAppThemeNameCommand extends ViewCommand<AboutAppView> {
        public final String themeName;

        ShowAppThemeNameCommand(String themeName) {
            // AddToEndSingleStrategy keeps the last theme name for views that attach again, unlike
            // the one-time commands below.
            super("showAppThemeName", AddToEndSingleStrategy.class);
            this.themeName = themeName;
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.showAppThemeName(themeName);
        }
    }

    @Override
    public void showAppThemeMenu(MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData) {
        ShowAppThemeMenuCommand showAppThemeMenuCommand = new ShowAppThemeMenuCommand(menuData);
        // OneExecutionStateStrategy appends the command without removing earlier ones, so two menu
        // requests made while no view is attached show the menu twice once a view attaches.
        this.mViewCommands.beforeApply(showAppThemeMenuCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.showAppThemeMenu(menuData);
        }

        // With a view attached, afterApply removes the delivered command, so a recreated view does
        // not reopen the menu.
        this.mViewCommands.afterApply(showAppThemeMenuCommand);
    }

    public class ShowAppThemeMenuCommand extends ViewCommand<AboutAppView> {
        public final MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData;

        ShowAppThemeMenuCommand(MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData) {
            super("showAppThemeMenu", OneExecutionStateStrategy.class);
            this.menuData = menuData;
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.showAppThemeMenu(menuData);
        }
    }

    @Override
    public void openUnitsSettings() {
        OpenUnitsSettingsCommand openUnitsSettingsCommand = new OpenUnitsSettingsCommand();
        // Navigation is one-time: a call made while no view is attached waits in the queue, opens
        // the units screen when a view attaches, and is then dropped.
        this.mViewCommands.beforeApply(openUnitsSettingsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openUnitsSettings();
        }

        // Dropping the command here keeps a rotation or a new attach from opening the units screen
        // again.
        this.mViewCommands.afterApply(openUnitsSettingsCommand);
    }

    public class OpenUnitsSettingsCommand extends ViewCommand<AboutAppView> {
        /**
         * The call takes no arguments, so the command carries only its tag and strategy.
         */
        OpenUnitsSettingsCommand() {
            super("openUnitsSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openUnitsSettings();
        }
    }

    @Override
    public void openStartScreenSettings() {
        OpenStartScreenSettingsCommand openStartScreenSettingsCommand = new OpenStartScreenSettingsCommand();
        this.mViewCommands.beforeApply(openStartScreenSettingsCommand);

        // A start-screen request made while no view is attached is not lost; it stays queued until
        // the next attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openStartScreenSettings();
        }

        this.mViewCommands.afterApply(openStartScreenSettingsCommand);
    }

    public class OpenStartScreenSettingsCommand extends ViewCommand<AboutAppView> {
        OpenStartScreenSettingsCommand() {
            super("openStartScreenSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openStartScreenSettings();
        }
    }

    @Override
    public void openReviews() {
        OpenReviewsCommand openReviewsCommand = new OpenReviewsCommand();
        // Queued like the other one-time commands; repeated calls are not merged, so each call
        // opens the reviews screen once.
        this.mViewCommands.beforeApply(openReviewsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openReviews();
        }

        this.mViewCommands.afterApply(openReviewsCommand);
    }

    public class OpenReviewsCommand extends ViewCommand<AboutAppView> {
        OpenReviewsCommand() {
            super("openReviews", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openReviews();
        }
    }

    @Override
    public void openAgreement() {
        OpenAgreementCommand openAgreementCommand = new OpenAgreementCommand();
        this.mViewCommands.beforeApply(openAgreementCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openAgreement();
        }

        // The delivered command leaves the queue only here; if a view throws inside the loop, this
        // line is not reached and the command stays queued.
        this.mViewCommands.afterApply(openAgreementCommand);
    }

    public class OpenAgreementCommand extends ViewCommand<AboutAppView> {
        OpenAgreementCommand() {
            super("openAgreement", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openAgreement();
        }
    }

    @Override
    public void openPrivacy() {
        OpenPrivacyCommand openPrivacyCommand = new OpenPrivacyCommand();
        this.mViewCommands.beforeApply(openPrivacyCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openPrivacy();
        }

        this.mViewCommands.afterApply(openPrivacyCommand);
    }

    /**
     * Each one-time command is its own class, so the queue can hold several kinds of pending
     * navigation at once and replays them in call order.
     */
    public class OpenPrivacyCommand extends ViewCommand<AboutAppView> {
        OpenPrivacyCommand() {
            super("openPrivacy", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openPrivacy();
        }
    }

    @Override
    public void openLanguage() {
        OpenLanguageCommand openLanguageCommand = new OpenLanguageCommand();
        // A language request made while no view is attached is replayed once on attach; after
        // delivery it is removed like every other one-time command.
        this.mViewCommands.beforeApply(openLanguageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openLanguage();
        }

        this.mViewCommands.afterApply(openLanguageCommand);
    }

    public class OpenLanguageCommand extends ViewCommand<AboutAppView> {
        OpenLanguageCommand() {
            super("openLanguage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openLanguage();
        }
    }

    @Override
    public void openDeveloperSettings() {
        OpenDeveloperSettingsCommand openDeveloperSettingsCommand = new OpenDeveloperSettingsCommand();
        // Same one-time path for the developer settings screen: queued while no view is attached,
        // dropped after delivery.
        this.mViewCommands.beforeApply(openDeveloperSettingsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.openDeveloperSettings();
        }

        this.mViewCommands.afterApply(openDeveloperSettingsCommand);
    }

    public class OpenDeveloperSettingsCommand extends ViewCommand<AboutAppView> {
        OpenDeveloperSettingsCommand() {
            super("openDeveloperSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.openDeveloperSettings();
        }
    }

    @Override
    public void showMessage(String s) {
        // Messages are one-time: a message shown to a live view is not shown again to a recreated
        // one, while messages sent with no view attached all wait and appear in order.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(s);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.showMessage(s);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<AboutAppView> {
        /**
         * Message text kept for replay; a null passed by the presenter is stored and replayed as
         * null.
         */
        public final String s;

        ShowMessageCommand(String s) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.showMessage(s);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Progress is one-time too: if showProgress reached a view and the view is recreated
        // before hideProgress, the new view receives neither command.
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<AboutAppView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // If showProgress and hideProgress both arrive while no view is attached, both are queued
        // and replayed in that order, so the screen ends with progress hidden.
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<AboutAppView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        // Takes no argument; the error display is delivered once, like the progress commands.
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<AboutAppView> {
        ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.showError();
        }
    }

    /**
     * The commands from here on implement methods that AboutAppView inherits from its parent type;
     * they use the same one-time strategy as the rest.
     */
    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(onShowProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(onShowProgressCommand);
    }

    public class OnShowProgressCommand extends ViewCommand<AboutAppView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // Paired with onShowProgress only by call order; the queue does not cancel one against the
        // other.
        this.mViewCommands.beforeApply(onHideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(onHideProgressCommand);
    }

    public class OnHideProgressCommand extends ViewCommand<AboutAppView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onHideProgress();
        }
    }

    @Override
    public void onShowError(String message) {
        // The message is captured at call time and replayed unchanged if no view is attached yet.
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(onShowErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(onShowErrorCommand);
    }

    public class OnShowErrorCommand extends ViewCommand<AboutAppView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onShowError(message);
        }
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        // Queued separately from onShowError; a hide issued while no view is attached does not
        // remove a pending show, so both are replayed.
        this.mViewCommands.beforeApply(onHideErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(onHideErrorCommand);
    }

    public class OnHideErrorCommand extends ViewCommand<AboutAppView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onHideError();
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        // A timeout reported while no view is attached reaches the first view attached afterwards,
        // then leaves the queue.
        this.mViewCommands.beforeApply(onTimeoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<AboutAppView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onTimeout();
        }
    }

    @Override
    public void onLogout() {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        // Logout is queued the same way, so it is not lost if it happens while no view is
        // attached.
        this.mViewCommands.beforeApply(onLogoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (AboutAppView view : this.mViews) {
            view.onLogout();
        }

        // As with every command here, afterApply runs only when at least one view received the
        // call.
        this.mViewCommands.afterApply(onLogoutCommand);
    }

    public class OnLogoutCommand extends ViewCommand<AboutAppView> {
        OnLogoutCommand() {
            super("onLogout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutAppView mvpView) {
            mvpView.onLogout();
        }
    }
}
