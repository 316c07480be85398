/*
 * Records each call the phone-entry presenter makes as a command and forwards it to the attached
 * screens. If none is attached, the command waits in the queue and is applied once to the next
 * screen. All seven methods follow one order: build the command, call beforeApply, return early
 * when there are no views, call every view, then call afterApply. The nested commands keep the
 * arguments, the tag and the strategy that the queue and the replay use.
 */
package com.bratevan.net.mvp.views.phoneverify;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

/**
 * View state for EnterPhoneNumberView. Each call is queued with OneExecutionStateStrategy and reaches the attached
 * views, or the next view that attaches, exactly once.
 */
public class EnterPhoneNumberView$$State extends MvpViewState<EnterPhoneNumberView> implements EnterPhoneNumberView {

    @Override
    public void showCountryPhoneCode(CountryPhoneCode countryPhoneCode) {
        // The chosen country is kept in the command, so a screen that attaches later still gets
        // it.
        EnterPhoneNumberView$$State.ShowCountryPhoneCodeCommand command = new EnterPhoneNumberView$$State.ShowCountryPhoneCodeCommand(countryPhoneCode);
        // beforeApply must come first, because it is what queues the command for a screen that is
        // not there yet.
        this.mViewCommands.beforeApply(command);

        // Null or empty views end the call here and leave the command in the queue; afterApply is
        // not reached.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.showCountryPhoneCode(countryPhoneCode);
        }

        // Under OneExecutionStateStrategy afterApply takes the command out, so it is not shown
        // again once the screens have had it.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        EnterPhoneNumberView$$State.OnNetworkErrorCommand command = new EnterPhoneNumberView$$State.OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Progress calls are one-time too. A showProgress queued with no screen attached is
        // applied once, and a later hideProgress is queued behind it, so the replay runs them in
        // the order they were called.
        EnterPhoneNumberView$$State.ShowProgressCommand command = new EnterPhoneNumberView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        EnterPhoneNumberView$$State.HideProgressCommand command = new EnterPhoneNumberView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message string is captured for the replay.
        EnterPhoneNumberView$$State.ShowErrorCommand command = new EnterPhoneNumberView$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * showLoading and hideLoading are separate from showProgress and hideProgress, and each pair
     * has its own commands and tags.
     */
    @Override
    public void showLoading() {
        EnterPhoneNumberView$$State.ShowLoadingCommand command = new EnterPhoneNumberView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        EnterPhoneNumberView$$State.HideLoadingCommand command = new EnterPhoneNumberView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterPhoneNumberView view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the country for apply, which calls the same method on the replaying view.
     */
    public class ShowCountryPhoneCodeCommand extends ViewCommand<EnterPhoneNumberView> {
        public final CountryPhoneCode countryPhoneCode;

        ShowCountryPhoneCodeCommand(CountryPhoneCode countryPhoneCode) {
            // The tag and the strategy are fixed per command class; here the strategy is the
            // interface's OneExecutionStateStrategy.
            super("showCountryPhoneCode", OneExecutionStateStrategy.class);
            this.countryPhoneCode = countryPhoneCode;
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showCountryPhoneCode(countryPhoneCode);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<EnterPhoneNumberView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", OneExecutionStateStrategy.class);
        }

        /**
         * Takes no arguments, so the replay needs only the command itself.
         */
        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EnterPhoneNumberView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EnterPhoneNumberView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Each command instance carries the message of one call, so two queued errors are replayed
     * with their own texts.
     */
    public class ShowErrorCommand extends ViewCommand<EnterPhoneNumberView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<EnterPhoneNumberView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The last of the seven command classes. Like the others it is an inner class, so each
     * instance belongs to the view state that made it.
     */
    public class HideLoadingCommand extends ViewCommand<EnterPhoneNumberView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberView mvpView) {
            mvpView.hideLoading();
        }
    }
}
