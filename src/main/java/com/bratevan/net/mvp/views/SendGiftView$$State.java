/*
 * Mirrors each SendGiftView call for the gift screen. Every method wraps its arguments in a
 * command, queues it through the inherited mViewCommands, forwards the call to each view in mViews
 * and then calls afterApply. Every command here uses AddToEndStrategy, so the queue only grows:
 * each call made so far is kept, including superseded ones such as a showProgress later followed
 * by hideProgress. All of them replay, in order, when a view attaches.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Records each command with its strategy and forwards it to the attached views; a view that
 * attaches later gets the recorded commands replayed in call order.
 */
public class SendGiftView$$State extends MvpViewState<SendGiftView> implements SendGiftView {

    /**
     * Example: showProgress, getGiftPrices(list) and hideProgress called with no view attached sit
     * in the queue in that order. A view attaching later sees the spinner shown, the prices filled
     * in and the spinner hidden.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        // With no attached view, the method returns right after queueing. Skipping afterApply
        // changes nothing for add-to-end commands, which stay queued either way.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.showProgress();
        }

        // Reached only after each attached view has received the call.
        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(String message) {
        // The message is kept in the command, so replay shows the same text again; a later
        // hideError in the queue hides it again during the same replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        mViewCommands.beforeApply(hideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.hideError();
        }

        mViewCommands.afterApply(hideErrorCommand);
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    @Override
    public void logout() {
        // Logout is kept in the queue like any other call, so every view that attaches afterwards
        // receives logout again on replay.
        LogoutCommand logoutCommand = new LogoutCommand();
        mViewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.logout();
        }

        mViewCommands.afterApply(logoutCommand);
    }

    @Override
    public void sendGift(SendGiftModel sendGiftModel) {
        // The model reference is stored as given and passed unchanged to each view, now and on
        // replay.
        SendGiftCommand sendGiftCommand = new SendGiftCommand(sendGiftModel);
        mViewCommands.beforeApply(sendGiftCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.sendGift(sendGiftModel);
        }

        mViewCommands.afterApply(sendGiftCommand);
    }

    @Override
    public void updateCoins() {
        UpdateCoinsCommand updateCoinsCommand = new UpdateCoinsCommand();
        mViewCommands.beforeApply(updateCoinsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.updateCoins();
        }

        mViewCommands.afterApply(updateCoinsCommand);
    }

    @Override
    public void getGiftPrices(List<GiftSend> content) {
        // Each prices list is a separate queue entry. Two loads replay as two getGiftPrices calls,
        // the older list first.
        GetGiftPricesCommand getGiftPricesCommand = new GetGiftPricesCommand(content);
        mViewCommands.beforeApply(getGiftPricesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.getGiftPrices(content);
        }

        mViewCommands.afterApply(getGiftPricesCommand);
    }

    @Override
    public void showErrorDialog(String message) {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(message);
        mViewCommands.beforeApply(showErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.showErrorDialog(message);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void onGiftsEmpty() {
        OnGiftsEmptyCommand onGiftsEmptyCommand = new OnGiftsEmptyCommand();
        mViewCommands.beforeApply(onGiftsEmptyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SendGiftView view : mViews) {
            view.onGiftsEmpty();
        }

        mViewCommands.afterApply(onGiftsEmptyCommand);
    }

    /**
     * Tag "showProgress" names the command in the queue. AddToEndStrategy appends it on every call
     * and never drops earlier copies.
     */
    public class ShowProgressCommand extends ViewCommand<SendGiftView> {

        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SendGiftView> {

        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SendGiftView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HideErrorCommand extends ViewCommand<SendGiftView> {

        HideErrorCommand() {
            super("hideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.hideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SendGiftView> {

        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class LogoutCommand extends ViewCommand<SendGiftView> {

        LogoutCommand() {
            super("logout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.logout();
        }
    }

    /**
     * Replaying this command calls sendGift again on each newly attached view, with the stored
     * model.
     */
    public class SendGiftCommand extends ViewCommand<SendGiftView> {
        public final SendGiftModel sendGiftModel;

        SendGiftCommand(SendGiftModel sendGiftModel) {
            super("sendGift", AddToEndStrategy.class);
            this.sendGiftModel = sendGiftModel;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.sendGift(sendGiftModel);
        }
    }

    public class UpdateCoinsCommand extends ViewCommand<SendGiftView> {

        UpdateCoinsCommand() {
            super("updateCoins", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.updateCoins();
        }
    }

    /**
     * Keeps the caller's list reference, so any change made to that list before a replay is what
     * the view receives.
     */
    public class GetGiftPricesCommand extends ViewCommand<SendGiftView> {
        public final List<GiftSend> content;

        GetGiftPricesCommand(List<GiftSend> content) {
            super("getGiftPrices", AddToEndStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.getGiftPrices(content);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<SendGiftView> {
        public final String message;

        ShowErrorDialogCommand(String message) {
            super("showErrorDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.showErrorDialog(message);
        }
    }

    /**
     * Carries no data; like every command in this class, it is kept for every later attach.
     */
    public class OnGiftsEmptyCommand extends ViewCommand<SendGiftView> {

        OnGiftsEmptyCommand() {
            super("onGiftsEmpty", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView mvpView) {
            mvpView.onGiftsEmpty();
        }
    }
}
