/*
 * Relays the member-settings screen's view calls through Moxy's command queue. Each method wraps
 * its arguments in a matching inner ViewCommand and hands it to the inherited mViewCommands
 * through beforeApply. It then calls the same method directly on every view in mViews and finishes
 * with afterApply. All fifteen commands use OneExecutionStateStrategy, so a call made while no
 * view is attached waits in the queue for the next view to attach, and each call leaves the queue
 * once a view has received it. The inner classes hold the arguments so that apply can rebuild the
 * call when the queue is replayed.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.utils.billing.Purchase;

/**
 * mViews holds the views attached to this state, and mViewCommands is the queue replayed to a view
 * when it attaches; both come from MvpViewState, and every method below uses them in the same
 * fixed order.
 */
public class SettingsAboutMemberView$$State extends MvpViewState<SettingsAboutMemberView> implements SettingsAboutMemberView {

    @Override
    public void onCopyMemberId() {
        // The command is built before the view check so that a call made while nothing is attached
        // still has an object to queue; it carries no arguments, so replay simply calls
        // onCopyMemberId again.
        SettingsAboutMemberView$$State.OnCopyMemberIdCommand command = new SettingsAboutMemberView$$State.OnCopyMemberIdCommand();
        // beforeApply lets OneExecutionStateStrategy append the command to the queue; it has to
        // run before the early return, or a call made with no views attached would be lost instead
        // of waiting for the next view.
        this.mViewCommands.beforeApply(command);

        // With no views, returning here skips afterApply, so the command stays queued; when a view
        // attaches, the library applies it to that view and then runs afterApply, which removes
        // it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Attached views are called directly rather than through command.apply, so each one gets
        // the call once now; if a view throws, the exception leaves this method before afterApply
        // and the command remains queued.
        for (SettingsAboutMemberView view : this.mViews) {
            view.onCopyMemberId();
        }

        // Under OneExecutionStateStrategy, afterApply removes this command from the queue, so a
        // view attaching later does not see the call again.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadPrepareProfileOff() {
        SettingsAboutMemberView$$State.OnLoadPrepareProfileOffCommand command = new SettingsAboutMemberView$$State.OnLoadPrepareProfileOffCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onLoadPrepareProfileOff();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onPrepareProfileOff(String message) {
        // The message is stored in the command so that a queued call is replayed with the same
        // string the caller passed, null included.
        SettingsAboutMemberView$$State.OnPrepareProfileOffCommand command = new SettingsAboutMemberView$$State.OnPrepareProfileOffCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onPrepareProfileOff(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadProfileOff() {
        SettingsAboutMemberView$$State.OnLoadProfileOffCommand command = new SettingsAboutMemberView$$State.OnLoadProfileOffCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onLoadProfileOff();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onMakeProfileOff() {
        SettingsAboutMemberView$$State.OnMakeProfileOffCommand command = new SettingsAboutMemberView$$State.OnMakeProfileOffCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onMakeProfileOff();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onStartRecovery() {
        SettingsAboutMemberView$$State.OnStartRecoveryCommand command = new SettingsAboutMemberView$$State.OnStartRecoveryCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onStartRecovery();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onRecoveryPurchases() {
        SettingsAboutMemberView$$State.OnRecoveryPurchasesCommand command = new SettingsAboutMemberView$$State.OnRecoveryPurchasesCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onRecoveryPurchases();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onFinishRecovery(String message) {
        SettingsAboutMemberView$$State.OnFinishRecoveryCommand command = new SettingsAboutMemberView$$State.OnFinishRecoveryCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onFinishRecovery(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onConsumePurchase(Purchase purchase) {
        // The command keeps a reference to the Purchase until afterApply removes it, so a view
        // attaching later receives the same object passed here.
        SettingsAboutMemberView$$State.OnConsumePurchaseCommand command = new SettingsAboutMemberView$$State.OnConsumePurchaseCommand(purchase);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onConsumePurchase(purchase);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onShowCouponActivate() {
        SettingsAboutMemberView$$State.OnShowCouponActivateCommand command = new SettingsAboutMemberView$$State.OnShowCouponActivateCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onShowCouponActivate();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Progress calls follow the same one-shot rule: if onShowProgress and then onHideProgress are
     * called with no view attached, both wait in the queue in that order, and the next view that
     * attaches gets show and then hide, once each.
     */
    @Override
    public void onShowProgress() {
        SettingsAboutMemberView$$State.OnShowProgressCommand command = new SettingsAboutMemberView$$State.OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        SettingsAboutMemberView$$State.OnHideProgressCommand command = new SettingsAboutMemberView$$State.OnHideProgressCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * If onShowError is called while detached and two views then attach one after the other, only
     * the first receives the message, because the command is removed after that first delivery.
     */
    @Override
    public void onShowError(String message) {
        SettingsAboutMemberView$$State.OnShowErrorCommand command = new SettingsAboutMemberView$$State.OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onShowError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        SettingsAboutMemberView$$State.OnHideErrorCommand command = new SettingsAboutMemberView$$State.OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        SettingsAboutMemberView$$State.OnTimeoutCommand command = new SettingsAboutMemberView$$State.OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SettingsAboutMemberView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The constructor passes the method name as the command's tag and OneExecutionStateStrategy as
     * its queue rule; apply rebuilds the original call when the queue is replayed to a view.
     */
    public class OnCopyMemberIdCommand extends ViewCommand<SettingsAboutMemberView> {
        OnCopyMemberIdCommand() {
            super("onCopyMemberId", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onCopyMemberId();
        }
    }

    public class OnLoadPrepareProfileOffCommand extends ViewCommand<SettingsAboutMemberView> {
        OnLoadPrepareProfileOffCommand() {
            super("onLoadPrepareProfileOff", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onLoadPrepareProfileOff();
        }
    }

    /**
     * message is final and set only in the constructor, so what apply sends matches what
     * onPrepareProfileOff received.
     */
    public class OnPrepareProfileOffCommand extends ViewCommand<SettingsAboutMemberView> {
        public final String message;

        OnPrepareProfileOffCommand(String message) {
            super("onPrepareProfileOff", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SettingsAboutMemberView view) {
            view.onPrepareProfileOff(this.message);
        }
    }

    public class OnLoadProfileOffCommand extends ViewCommand<SettingsAboutMemberView> {
        OnLoadProfileOffCommand() {
            super("onLoadProfileOff", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onLoadProfileOff();
        }
    }

    public class OnMakeProfileOffCommand extends ViewCommand<SettingsAboutMemberView> {
        OnMakeProfileOffCommand() {
            super("onMakeProfileOff", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onMakeProfileOff();
        }
    }

    public class OnStartRecoveryCommand extends ViewCommand<SettingsAboutMemberView> {
        OnStartRecoveryCommand() {
            super("onStartRecovery", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onStartRecovery();
        }
    }

    public class OnRecoveryPurchasesCommand extends ViewCommand<SettingsAboutMemberView> {
        OnRecoveryPurchasesCommand() {
            super("onRecoveryPurchases", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onRecoveryPurchases();
        }
    }

    public class OnFinishRecoveryCommand extends ViewCommand<SettingsAboutMemberView> {
        public final String message;

        OnFinishRecoveryCommand(String message) {
            super("onFinishRecovery", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SettingsAboutMemberView view) {
            view.onFinishRecovery(this.message);
        }
    }

    /**
     * apply passes the stored purchase field, so replay delivers exactly the object that
     * onConsumePurchase received.
     */
    public class OnConsumePurchaseCommand extends ViewCommand<SettingsAboutMemberView> {
        public final Purchase purchase;

        OnConsumePurchaseCommand(Purchase purchase) {
            super("onConsumePurchase", OneExecutionStateStrategy.class);
            this.purchase = purchase;
        }

        public void apply(SettingsAboutMemberView view) {
            view.onConsumePurchase(this.purchase);
        }
    }

    public class OnShowCouponActivateCommand extends ViewCommand<SettingsAboutMemberView> {
        OnShowCouponActivateCommand() {
            super("onShowCouponActivate", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onShowCouponActivate();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SettingsAboutMemberView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SettingsAboutMemberView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);

        }

        public void apply(SettingsAboutMemberView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SettingsAboutMemberView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SettingsAboutMemberView view) {
            view.onShowError(this.message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SettingsAboutMemberView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onHideError();
        }
    }

    /**
     * Like every command in this class, OnTimeoutCommand takes no arguments and is removed from
     * the queue after its first delivery to a view.
     */
    public class OnTimeoutCommand extends ViewCommand<SettingsAboutMemberView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        public void apply(SettingsAboutMemberView view) {
            view.onTimeout();
        }
    }
}
