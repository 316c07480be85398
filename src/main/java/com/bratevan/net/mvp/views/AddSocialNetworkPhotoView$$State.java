/*
 * Turns each AddSocialNetworkPhotoView call into a command object, hands it to mViewCommands,
 * forwards the call to every attached view and then tells mViewCommands it was applied. The nested
 * command classes carry the arguments and the strategy, and their apply methods are what replays
 * the call on a view that attaches later. Every public method follows the same three steps in the
 * same order.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Buffers AddSocialNetworkPhotoView calls as commands (picking social network photos). All of them use
 * OneExecutionStateStrategy, so each command is dropped after its first application; with no view
 * attached, the next view to attach gets it.
 */
public class AddSocialNetworkPhotoView$$State extends MvpViewState<AddSocialNetworkPhotoView> implements AddSocialNetworkPhotoView {

    @Override
    public void showProgress() {
        // A fresh command per call, so two calls made while no view is attached queue as two
        // commands and are replayed in that order.
        OnShowProgressCommand command = new OnShowProgressCommand();
        // Queueing comes first so that the call is kept even when the check below finds no view.
        mViewCommands.beforeApply(command);
        // With no view the method ends here and afterApply is never reached, which is what leaves
        // the command queued for the next view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Attached views get the call directly; the command's apply is used only for replays.
        for (AddSocialNetworkPhotoView view : mViews) {
            view.showProgress();
        }
        // Under OneExecutionStateStrategy this removes the command again, so a view attaching
        // later does not repeat a call that already reached a view.
        mViewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate commands: if both happen with no view attached, the next view
     * gets showProgress and then hideProgress, ending hidden.
     */
    @Override
    public void hideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The message goes into the command so a replay passes the same text; a null message is stored
     * and passed on as it is.
     */
    @Override
    public void showError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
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
        for (AddSocialNetworkPhotoView view : mViews) {
            view.hideError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The command class is named On plus the method name with its first letter raised, hence
     * OnOnTimeoutCommand here and OnOnPhotosChosenCommand below.
     */
    @Override
    public void onTimeout() {
        OnOnTimeoutCommand command = new OnOnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
            view.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void logout() {
        OnLogoutCommand command = new OnLogoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
            view.logout();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        OnShowLoadingCommand command = new OnShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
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
        for (AddSocialNetworkPhotoView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Every count is queued on its own: setting 2 and then 3 while detached replays
     * setSelectedCount(2) and then setSelectedCount(3).
     */
    @Override
    public void setSelectedCount(int count) {
        OnSetSelectedCountCommand command = new OnSetSelectedCountCommand(count);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
            view.setSelectedCount(count);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The command holds the same list object, not a copy, so a replay hands over the list as it
     * stands at replay time.
     */
    @Override
    public void onPhotosChosen(java.util.List<com.bratevan.net.mvp.models.facebook.photos.Photo> photos) {
        OnOnPhotosChosenCommand command = new OnOnPhotosChosenCommand(photos);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddSocialNetworkPhotoView view : mViews) {
            view.onPhotosChosen(photos);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The first argument to super is the command's tag, the view method's name; the second is the
     * strategy class that decides how mViewCommands queues and drops it.
     */
    public class OnShowProgressCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        /**
         * Called when the queue is replayed onto a view that attaches, once per queued command.
         */
        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnHideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        /**
         * Holds the message from the call so the replay can pass it; it is final, so it never
         * changes after queueing.
         */
        public final String message;

        OnShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnHideErrorCommand() {
            super("hideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.hideError();
        }
    }

    public class OnOnTimeoutCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnOnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnLogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.logout();
        }
    }

    public class OnShowLoadingCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnHideLoadingCommand extends ViewCommand<AddSocialNetworkPhotoView> {

        OnHideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnSetSelectedCountCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        /**
         * Stored by value, so the count replayed is the one given at call time.
         */
        public final int count;

        OnSetSelectedCountCommand(int count) {
            super("setSelectedCount", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.setSelectedCount(count);
        }
    }

    public class OnOnPhotosChosenCommand extends ViewCommand<AddSocialNetworkPhotoView> {
        public final java.util.List<com.bratevan.net.mvp.models.facebook.photos.Photo> photos;

        OnOnPhotosChosenCommand(java.util.List<com.bratevan.net.mvp.models.facebook.photos.Photo> photos) {
            super("onPhotosChosen", OneExecutionStateStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(AddSocialNetworkPhotoView mvpView) {
            mvpView.onPhotosChosen(photos);
        }
    }
}
