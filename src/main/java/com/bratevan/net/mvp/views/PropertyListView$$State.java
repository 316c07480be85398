/*
 * Mirrors every PropertyListView call into the inherited command queue and on to each attached
 * view. The order in each method matters: queue, return early when nothing is attached, deliver,
 * then mark the command applied. The early return keeps a command queued for a view that attaches
 * later. Four methods carry data: showError keeps a message, showManufacturerList a list,
 * showModelList a manufacturer and showItem a position. Each is held in a final field so apply can
 * repeat the exact call.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Buffers PropertyListView calls as commands (the property picker). All of them use OneExecutionStateStrategy, so each
 * command is dropped after its first application; with no view attached, the next view to attach
 * gets it.
 */
public class PropertyListView$$State extends MvpViewState<PropertyListView> implements PropertyListView {

    @Override
    public void showProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        // The command must be queued before the check for attached views; otherwise a call made
        // while no view is attached would leave nothing to replay.
        mViewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped and the command waits in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each attached view receives the direct call.
        for (PropertyListView view : mViews) {
            view.showProgress();
        }
        // For OneExecutionStateStrategy this removes the command, so the next attach does not show
        // the progress indicator again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message is kept for replay; null is not checked here.
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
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
        for (PropertyListView view : mViews) {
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
        for (PropertyListView view : mViews) {
            view.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void logout() {
        // A logout called while no view is attached is delivered to the next view that attaches,
        // and only once.
        OnLogoutCommand command = new OnLogoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.logout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are commands separate from showProgress and hideProgress; a
        // replay repeats the calls that were made, in their call order.
        OnShowLoadingCommand command = new OnShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        OnHideLoadingCommand command = new OnHideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showManufacturerList(java.util.List manufacturers) {
        // The command stores the same List reference it was given, so changes made to that list
        // before a replay are what the view sees. The raw List type means element types are not
        // checked here.
        OnShowManufacturerListCommand command = new OnShowManufacturerListCommand(manufacturers);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.showManufacturerList(manufacturers);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showModelList(com.bratevan.net.mvp.models.user.automobile.Manufacturer manufacturer) {
        // The chosen manufacturer is kept for replay; a null manufacturer is passed on without a
        // check.
        OnShowModelListCommand command = new OnShowModelListCommand(manufacturer);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.showModelList(manufacturer);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showItem(int position) {
        // The position is passed on unchanged; there is no range check here.
        OnShowItemCommand command = new OnShowItemCommand(position);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.showItem(position);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void openSaveDialog() {
        // A save dialog requested while no view is attached opens when a view attaches, and only
        // once.
        OnOpenSaveDialogCommand command = new OnOpenSaveDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.openSaveDialog();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void returnResult() {
        // Returning a result and finishing are separate commands. If both are called while no view
        // is attached, they are replayed in the order they were called.
        OnReturnResultCommand command = new OnReturnResultCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.returnResult();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void finishWithResult() {
        // Delivered like returnResult; once applied to an attached view it is dropped from the
        // queue.
        OnFinishWithResultCommand command = new OnFinishWithResultCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.finishWithResult();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onSettingsUpdated() {
        // A settings update made while no view is attached is replayed once when a view attaches.
        OnOnSettingsUpdatedCommand command = new OnOnSettingsUpdatedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PropertyListView view : mViews) {
            view.onSettingsUpdated();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Wraps showProgress for replay. The class name does not match the method name, but the tag
     * passed to the constructor is showProgress.
     */
    public class OnShowProgressCommand extends ViewCommand<PropertyListView> {

        /**
         * Package-private constructor; only this buffer creates these commands.
         */
        OnShowProgressCommand() {
            // The strategy class given here is the one the queue consults when it adds and removes
            // this command.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.showProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<PropertyListView> {

        OnHideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<PropertyListView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.showError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<PropertyListView> {

        OnHideErrorCommand() {
            super("hideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.hideError();
        }
    }

    public class OnOnTimeoutCommand extends ViewCommand<PropertyListView> {

        OnOnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<PropertyListView> {

        OnLogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.logout();
        }
    }

    public class OnShowLoadingCommand extends ViewCommand<PropertyListView> {

        OnShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnHideLoadingCommand extends ViewCommand<PropertyListView> {

        OnHideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnShowManufacturerListCommand extends ViewCommand<PropertyListView> {
        /**
         * Public and final, so the reference cannot be swapped between queueing and replay,
         * although the list it points to can still change.
         */
        public final java.util.List manufacturers;

        OnShowManufacturerListCommand(java.util.List manufacturers) {
            super("showManufacturerList", OneExecutionStateStrategy.class);
            this.manufacturers = manufacturers;
        }

        @Override
        public void apply(PropertyListView mvpView) {
            // Hands the stored list to the view being restored.
            mvpView.showManufacturerList(manufacturers);
        }
    }

    public class OnShowModelListCommand extends ViewCommand<PropertyListView> {
        /**
         * Holds the manufacturer chosen at call time for the replay.
         */
        public final com.bratevan.net.mvp.models.user.automobile.Manufacturer manufacturer;

        OnShowModelListCommand(com.bratevan.net.mvp.models.user.automobile.Manufacturer manufacturer) {
            super("showModelList", OneExecutionStateStrategy.class);
            this.manufacturer = manufacturer;
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.showModelList(manufacturer);
        }
    }

    public class OnShowItemCommand extends ViewCommand<PropertyListView> {
        /**
         * Final int, so the replayed position equals the one given at call time.
         */
        public final int position;

        OnShowItemCommand(int position) {
            super("showItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PropertyListView mvpView) {
            // Replays the stored position on the view being restored.
            mvpView.showItem(position);
        }
    }

    public class OnOpenSaveDialogCommand extends ViewCommand<PropertyListView> {

        OnOpenSaveDialogCommand() {
            super("openSaveDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            mvpView.openSaveDialog();
        }
    }

    public class OnReturnResultCommand extends ViewCommand<PropertyListView> {

        OnReturnResultCommand() {
            super("returnResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            // Repeats returnResult on a view that attaches after the original call.
            mvpView.returnResult();
        }
    }

    public class OnFinishWithResultCommand extends ViewCommand<PropertyListView> {

        OnFinishWithResultCommand() {
            super("finishWithResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            // Repeats finishWithResult on a view that attaches after the original call.
            mvpView.finishWithResult();
        }
    }

    public class OnOnSettingsUpdatedCommand extends ViewCommand<PropertyListView> {

        OnOnSettingsUpdatedCommand() {
            // The strategy passed here removes this command after its first application, so a
            // later attach does not replay it again.
            super("onSettingsUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PropertyListView mvpView) {
            // Reaches only the view being restored; views attached at call time received
            // onSettingsUpdated directly.
            mvpView.onSettingsUpdated();
        }
    }
}
