/*
 * Relays every command of the invisible-service dialog's presenter to the dialogs attached to it,
 * and records it in the command queue so a dialog attached later still gets it. Each method wraps
 * its arguments in a nested command, runs the queue's beforeApply, calls the attached views, then
 * runs afterApply; the nested classes' apply replays the same call. Every command uses
 * OneExecutionStateStrategy, so a call reaches the views attached now or, if there are none, the
 * next view to attach, and then leaves the queue.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of InvisibleMemberDialogView (hand-written in the generated form): every command
 * runs once.
 */
public class InvisibleMemberDialogView$$State extends MvpViewState<com.bratevan.net.mvp.views.InvisibleMemberDialogView> implements com.bratevan.net.mvp.views.InvisibleMemberDialogView {
    @Override
    public void showProgress(boolean isLoading) {
        // The boolean is stored in the command, so a replay shows or hides the progress exactly as
        // the original call asked.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // beforeApply queues the command before any delivery; without it, a call made while no
        // dialog is attached would be lost.
        mViewCommands.beforeApply(command);

        // mViews can be null or empty while no dialog is attached; returning here skips afterApply
        // and leaves the command waiting in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached dialog receives the call, so two views attached at the same time both see
        // it.
        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showProgress(isLoading);
        }

        // afterApply removes the delivered command from the queue, which keeps a later attach from
        // showing it again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onCostsLoaded(java.util.List events) {
        // The events list is stored as given, so a replay hands over the same list object, and
        // changes made to it after the call appear in the replay.
        OnCostsLoadedCommand command = new OnCostsLoadedCommand(events);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.onCostsLoaded(events);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openCoinsPayment() {
        // Carries no arguments; if no dialog is attached, the queued command still opens the coins
        // purchase once on the next dialog to attach.
        OpenCoinsPaymentCommand command = new OpenCoinsPaymentCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.openCoinsPayment();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        // A navigateBack made while no dialog is attached is replayed when one attaches, so the
        // navigation then happens on that dialog.
        NavigateBackCommand command = new NavigateBackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.navigateBack();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showResultMessage(String errorText) {
        // The text is passed on unchanged; this class never inspects it, so a null value reaches
        // the views as null.
        ShowResultMessageCommand command = new ShowResultMessageCommand(errorText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showResultMessage(errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCostConfirmation(com.bratevan.net.mvp.models.payments.InvisibleCost cost) {
        // The cost is stored by reference and replayed as the same InvisibleCost instance that the
        // attached views received.
        ShowCostConfirmationCommand command = new ShowCostConfirmationCommand(cost);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showCostConfirmation(cost);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String errorText) {
        // showError, showResultMessage and showMessageDialog each build their own command, so a
        // text sent through one of them is never delivered through another.
        ShowErrorCommand command = new ShowErrorCommand(errorText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showError(errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onServiceDeactivated() {
        // onServiceDeactivated and onServiceActivated are separate commands; if both are queued
        // before a view attaches, the view receives both in the order they were called.
        OnServiceDeactivatedCommand command = new OnServiceDeactivatedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.onServiceDeactivated();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessageDialog(String errorText) {
        ShowMessageDialogCommand command = new ShowMessageDialogCommand(errorText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showMessageDialog(errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onBalanceUpdated() {
        // A balance update sent while no dialog is attached is still delivered once, to the next
        // dialog that attaches.
        OnBalanceUpdatedCommand command = new OnBalanceUpdatedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.onBalanceUpdated();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showActionProgress(boolean isLoading) {
        // showActionProgress has its own command, apart from showProgress, so the two progress
        // states are queued and delivered independently.
        ShowActionProgressCommand command = new ShowActionProgressCommand(isLoading);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.showActionProgress(isLoading);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onServiceActivated() {
        OnServiceActivatedCommand command = new OnServiceActivatedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.onServiceActivated();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateData() {
        // updateData goes through the same steps as every other method: queue it, deliver it to
        // the attached views, then drop it after delivery.
        UpdateDataCommand command = new UpdateDataCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.InvisibleMemberDialogView view : mViews) {
            view.updateData();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command fixes its tag, the view method's name, and its strategy in the
     * constructor; its fields hold the arguments that apply passes on.
     */
    public class ShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        /**
         * Public and final, so the flag is fixed when the command is built and read again only by
         * apply.
         */
        public final boolean isLoading;

        ShowProgressCommand(boolean isLoading) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            // The queue calls apply when it replays this command on a dialog that attaches after
            // the original call.
            mvpView.showProgress(isLoading);
        }
    }

    public class OnCostsLoadedCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        /**
         * The raw List is kept exactly as received, so a replay passes the same object to
         * onCostsLoaded.
         */
        public final java.util.List events;

        OnCostsLoadedCommand(java.util.List events) {
            super("onCostsLoaded", OneExecutionStateStrategy.class);
            this.events = events;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.onCostsLoaded(events);
        }
    }

    public class OpenCoinsPaymentCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        OpenCoinsPaymentCommand() {
            super("openCoinsPayment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.openCoinsPayment();
        }
    }

    public class NavigateBackCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class ShowResultMessageCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        /**
         * Stores the text that apply later passes to showResultMessage.
         */
        public final String errorText;

        ShowResultMessageCommand(String errorText) {
            super("showResultMessage", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.showResultMessage(errorText);
        }
    }

    public class ShowCostConfirmationCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        /**
         * Kept for replay; a dialog attaching late receives the very cost object the presenter
         * sent.
         */
        public final com.bratevan.net.mvp.models.payments.InvisibleCost cost;

        ShowCostConfirmationCommand(com.bratevan.net.mvp.models.payments.InvisibleCost cost) {
            super("showCostConfirmation", OneExecutionStateStrategy.class);
            this.cost = cost;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.showCostConfirmation(cost);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        public final String errorText;

        ShowErrorCommand(String errorText) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.showError(errorText);
        }
    }

    public class OnServiceDeactivatedCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        OnServiceDeactivatedCommand() {
            super("onServiceDeactivated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.onServiceDeactivated();
        }
    }

    /**
     * Carries the text for showMessageDialog; apply hands it over without any change.
     */
    public class ShowMessageDialogCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        public final String errorText;

        ShowMessageDialogCommand(String errorText) {
            super("showMessageDialog", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.showMessageDialog(errorText);
        }
    }

    public class OnBalanceUpdatedCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        OnBalanceUpdatedCommand() {
            super("onBalanceUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.onBalanceUpdated();
        }
    }

    /**
     * Its isLoading is independent of the one in ShowProgressCommand; the two commands never touch
     * each other's values.
     */
    public class ShowActionProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        public final boolean isLoading;

        ShowActionProgressCommand(boolean isLoading) {
            super("showActionProgress", OneExecutionStateStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.showActionProgress(isLoading);
        }
    }

    public class OnServiceActivatedCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        OnServiceActivatedCommand() {
            super("onServiceActivated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.onServiceActivated();
        }
    }

    /**
     * Has no fields; apply makes a late-attaching dialog run updateData once.
     */
    public class UpdateDataCommand extends ViewCommand<com.bratevan.net.mvp.views.InvisibleMemberDialogView> {
        UpdateDataCommand() {
            super("updateData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.InvisibleMemberDialogView mvpView) {
            mvpView.updateData();
        }
    }
}
