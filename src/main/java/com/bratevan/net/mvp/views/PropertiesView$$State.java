/*
 * Sits between a presenter and its attached PropertiesView instances. Each call is wrapped in a
 * command and given to the inherited queue. When views are attached, the call is made on each one
 * and the queue is then told it was applied. Six methods come from the parent view interface, and
 * onParamSelected, onInvalidate and resetParams come from PropertiesView itself. Only showError
 * and onParamSelected carry data, which is held in final fields so a replay can use it.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Buffers PropertiesView calls as commands (a group of the member's properties). All of them use OneExecutionStateStrategy, so each
 * command is dropped after its first application; with no view attached, the next view to attach
 * gets it.
 */
public class PropertiesView$$State extends MvpViewState<PropertiesView> implements PropertiesView {

    @Override
    public void showProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        // The command is queued before the check for attached views, so it is recorded whether or
        // not any view receives it now.
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what keeps the command queued for the next
        // view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Every attached view gets the same call; with no views the method has already returned.
        for (PropertiesView view : mViews) {
            view.showProgress();
        }
        // Removing the command only after all views were called means none of them misses it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message is captured for replay; null passes through without a check.
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.hideError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        OnOnTimeoutCommand command = new OnOnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void logout() {
        // A logout issued while no view is attached stays queued and runs once on the next attach,
        // so it is not lost while the screen is recreated.
        OnLogoutCommand command = new OnLogoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.logout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onParamSelected(int position) {
        // The position is stored as an int in the command. For example, tapping row 3 while no
        // view is attached replays onParamSelected(3) on attach. There is no range check here.
        OnOnParamSelectedCommand command = new OnOnParamSelectedCommand(position);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.onParamSelected(position);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onInvalidate() {
        // onInvalidate and resetParams are separate commands; if both are queued, they are
        // replayed in the order they were called.
        OnOnInvalidateCommand command = new OnOnInvalidateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.onInvalidate();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void resetParams() {
        OnResetParamsCommand command = new OnResetParamsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertiesView view : mViews) {
            view.resetParams();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Wraps showProgress for replay. The class name does not match the method name, but the tag
     * passed to the constructor is showProgress.
     */
    public class OnShowProgressCommand extends ViewCommand<PropertiesView> {

        /**
         * Package-private constructor; only this buffer creates these commands.
         */
        OnShowProgressCommand() {
            // The strategy class given here decides how the queue treats this command: it is
            // removed after one application.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<PropertiesView> {

        OnHideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<PropertiesView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.showError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<PropertiesView> {

        OnHideErrorCommand() {
            super("hideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.hideError();
        }
    }

    public class OnOnTimeoutCommand extends ViewCommand<PropertiesView> {

        OnOnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<PropertiesView> {

        OnLogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.logout();
        }
    }

    public class OnOnParamSelectedCommand extends ViewCommand<PropertiesView> {
        /**
         * Final, so the position replayed equals the one passed when the call was made.
         */
        public final int position;

        OnOnParamSelectedCommand(int position) {
            super("onParamSelected", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PropertiesView mvpView) {
            // Replays the stored position on the view being restored.
            mvpView.onParamSelected(position);
        }
    }

    public class OnOnInvalidateCommand extends ViewCommand<PropertiesView> {

        OnOnInvalidateCommand() {
            super("onInvalidate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            mvpView.onInvalidate();
        }
    }

    public class OnResetParamsCommand extends ViewCommand<PropertiesView> {

        /**
         * Carries no data; a replay only repeats the resetParams call.
         */
        OnResetParamsCommand() {
            super("resetParams", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertiesView mvpView) {
            // Reaches only the view being restored; views attached at call time got resetParams
            // directly.
            mvpView.resetParams();
        }
    }
}
