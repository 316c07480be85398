/*
 * Records each call made on the in-app billing view as a command object and forwards it to every
 * attached view. A view that attaches later can then be brought to the same state by replaying the
 * queued commands. Each interface method builds its command, hands it to the inherited command
 * queue, calls the same method on every attached view, and then reports to the queue that the
 * command ran. The strategy named in each command's constructor decides how long the command stays
 * queued: appended for good, replacing an earlier copy, or dropped after one delivery. The nested
 * command classes keep each call's arguments so the queue can reissue the call through apply.
 */
package com.bratevan.net.presentation.inappbilling;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.entities.inappbilling.PaymentMethod;
import com.bratevan.net.mvp.models.iab.IabOnBoardModel;

import java.util.List;

/**
 * Stands in for the real view and relies on two pieces of inherited state: mViews, the attached
 * views, and mViewCommands, the replay queue. Every method below touches the queue first and the
 * views second.
 */
public class InAppBillingView$$State extends MvpViewState<InAppBillingView> implements InAppBillingView {
    @Override
    public void onShowIabOnBoard(List<IabOnBoardModel> iabOnBoardModelList) {
        // The command is built even when no view is attached, because the queue must hold it for a
        // later replay.
        OnShowIabOnBoardCommand command = new OnShowIabOnBoardCommand(iabOnBoardModelList);
        // beforeApply goes first so the command is queued whatever happens next; with no view
        // attached, the queue is the only record of this call.
        mViewCommands.beforeApply(command);
        // When mViews is null or empty, nothing is delivered and afterApply is skipped. The
        // command then waits in the queue until a view attaches and it is replayed through its
        // apply method.
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowIabOnBoard(iabOnBoardModelList);
            }
            // afterApply runs once per call, not once per view, and only after the loop has
            // reached every attached view. For one-shot commands this is the step that removes
            // them from the queue.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetAvailablePaymentMethods(List<PaymentMethod> paymentMethods) {
        // Payment method lists use the appending strategy, so three calls leave three commands
        // queued and a view attaching later receives all three lists in their original order.
        OnGetAvailablePaymentMethodsCommand command = new OnGetAvailablePaymentMethodsCommand(paymentMethods);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onGetAvailablePaymentMethods(paymentMethods);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowAndroidSubscriptionsPrice(List<InAppBillingItem> inAppBillingItemList,String trialInformation) {
        // Both arguments are stored on the command in the order they arrive, so a replay
        // reproduces this exact call.
        OnShowAndroidSubscriptionsPriceCommand command = new OnShowAndroidSubscriptionsPriceCommand(inAppBillingItemList,trialInformation);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowAndroidSubscriptionsPrice(inAppBillingItemList,trialInformation);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowAndroidItemsPrice(List<InAppBillingItem> inAppBillingItemList) {
        // Item prices keep only their latest queued copy, so a view attaching later is handed the
        // most recent list rather than every list sent.
        OnShowAndroidItemsPriceCommand command = new OnShowAndroidItemsPriceCommand(inAppBillingItemList);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowAndroidItemsPrice(inAppBillingItemList);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowPrice(List<InAppBillingItem> inAppBillingItemList) {
        // Like the item price call, this replaces its earlier queued copy, so repeated price
        // updates never pile up in the queue.
        OnShowPriceCommand command = new OnShowPriceCommand(inAppBillingItemList);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowPrice(inAppBillingItemList);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowOtherMethods(String url) {
        // The url is passed to the views and to the command as given; nothing here checks it for
        // null or emptiness.
        OnShowOtherMethodsCommand command = new OnShowOtherMethodsCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowOtherMethods(url);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowError(String message) {
        // Inline error messages use the replacing strategy, so only the latest message of this
        // kind survives for a view that attaches afterwards.
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowError(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowNetworkError() {
        // No arguments are captured, so the replayed call is identical to the live one.
        OnShowNetworkErrorCommand command = new OnShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowNetworkError();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowServiceUnavailableError() {
        OnShowServiceUnavailableErrorCommand command = new OnShowServiceUnavailableErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowServiceUnavailableError();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgressDialog() {
        // Show and hide for the progress dialog share the progress_dialog tag. After show, hide,
        // show, the last queued progress-dialog entry is a show, so a reattached view ends with
        // the dialog visible.
        OnShowProgressDialogCommand command = new OnShowProgressDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowProgressDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideProgressDialog() {
        // Hiding is queued as well, so a view attaching after show then hide replays the hide last
        // and does not leave a dialog open.
        OnHideProgressDialogCommand command = new OnHideProgressDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onHideProgressDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowErrorDialog(String message) {
        // The message reaches the views unchanged; a null or empty message is delivered without a
        // check.
        OnShowErrorDialogCommand command = new OnShowErrorDialogCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowErrorDialog(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideErrorDialog() {
        OnHideErrorDialogCommand command = new OnHideErrorDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onHideErrorDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowConfirmTransactionErrorDialog() {
        // This dialog carries no text of its own and shares the error_dialog tag with the other
        // error dialogs and their hide call.
        OnShowConfirmTransactionErrorDialogCommand command = new OnShowConfirmTransactionErrorDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowConfirmTransactionErrorDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowNetworkErrorDialog() {
        OnShowNetworkErrorDialogCommand command = new OnShowNetworkErrorDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowNetworkErrorDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowServiceUnavailableErrorDialog() {
        OnShowServiceUnavailableErrorDialogCommand command = new OnShowServiceUnavailableErrorDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowServiceUnavailableErrorDialog();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowDetailsDialog(String title, String htmlText) {
        // Details dialogs are one-shot. If no view is attached the command waits, is shown to the
        // next view that attaches, and is then dropped, so a view recreated after that does not
        // reopen the dialog.
        OnShowDetailsDialogCommand command = new OnShowDetailsDialogCommand(title, htmlText);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowDetailsDialog(title, htmlText);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onSuccessBuyAbonement() {
        // Purchase success is one-shot, so once delivered it is gone from the queue and a later
        // view is not told about the same purchase again.
        OnSuccessBuyAbonementCommand command = new OnSuccessBuyAbonementCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onSuccessBuyAbonement();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onSuccessBuyBalance() {
        // Same one-shot handling as the subscription success call, but kept as a separate command
        // and tag.
        OnSuccessBuyBalanceCommand command = new OnSuccessBuyBalanceCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onSuccessBuyBalance();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onStartRecoveryPurchases() {
        // Recovery start is one-shot too; if it fires while detached, the first view to attach
        // runs it once.
        OnStartRecoveryPurchasesCommand command = new OnStartRecoveryPurchasesCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onStartRecoveryPurchases();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onClear() {
        // Clearing uses the replacing strategy under the slide tag, the same tag the price,
        // other-methods and inline error commands carry.
        OnClearCommand command = new OnClearCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onClear();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgress() {
        // Progress show and hide append instead of replacing. Show, hide, show queues three
        // commands, and a reattached view replays all three in order, ending with progress
        // visible.
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onShowProgress();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onHideProgress();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideError() {
        // Appending means every hide-error call stays queued, so the queue grows by one entry per
        // call for as long as this state lives.
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onHideError();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onTimeout() {
        // Timeouts append as well, so a view attaching later is replayed every timeout raised
        // before it, in order.
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onTimeout();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLogout() {
        // Logout appends rather than firing once, so it stays queued and is replayed to a view
        // that attaches after it.
        OnLogoutCommand command = new OnLogoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (InAppBillingView view : mViews) {
                view.onLogout();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Captures one onboarding call so the queue can repeat it; apply forwards the stored list to
     * whichever view is being restored.
     */
    public class OnShowIabOnBoardCommand extends ViewCommand<InAppBillingView> {
        /**
         * Holds the caller's list reference, not a copy, so changes made to that list after the
         * call show up when the command is replayed.
         */
        public final List<IabOnBoardModel> iabOnBoardModelList;

        OnShowIabOnBoardCommand(List<IabOnBoardModel> iabOnBoardModelList) {
            // The tag is the method name, and the appending strategy keeps every instance, so
            // repeated onboarding calls all replay.
            super("onShowIabOnBoard", AddToEndStrategy.class);
            this.iabOnBoardModelList = iabOnBoardModelList;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowIabOnBoard(iabOnBoardModelList);
        }
    }

    public class OnGetAvailablePaymentMethodsCommand extends ViewCommand<InAppBillingView> {
        /**
         * Held by reference like the onboarding list; a replay sees the list's contents at replay
         * time.
         */
        public final List<PaymentMethod> paymentMethods;

        OnGetAvailablePaymentMethodsCommand(List<PaymentMethod> paymentMethods) {
            super("onGetAvailablePaymentMethods", AddToEndStrategy.class);
            this.paymentMethods = paymentMethods;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onGetAvailablePaymentMethods(paymentMethods);
        }
    }

    /**
     * Carries both arguments of a subscription price call; the two final fields are set once, in
     * the constructor.
     */
    public class OnShowAndroidSubscriptionsPriceCommand extends ViewCommand<InAppBillingView> {
        public final List<InAppBillingItem> inAppBillingItemList;
        public final String trialInformation;


        OnShowAndroidSubscriptionsPriceCommand(List<InAppBillingItem> inAppBillingItemList,String trialInformation) {
            // The slide tag is shared by several commands; the replacing strategy keeps a single
            // queued copy of this command, dropping the earlier one when a new one arrives.
            super("slide", AddToEndSingleStrategy.class);
            this.inAppBillingItemList = inAppBillingItemList;
            this.trialInformation = trialInformation;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowAndroidSubscriptionsPrice(inAppBillingItemList,trialInformation);
        }
    }

    public class OnShowAndroidItemsPriceCommand extends ViewCommand<InAppBillingView> {
        public final List<InAppBillingItem> inAppBillingItemList;

        /**
         * Single-argument variant of the subscription price command, with the same tag and
         * strategy.
         */
        OnShowAndroidItemsPriceCommand(List<InAppBillingItem> inAppBillingItemList) {
            super("slide", AddToEndSingleStrategy.class);
            this.inAppBillingItemList = inAppBillingItemList;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowAndroidItemsPrice(inAppBillingItemList);
        }
    }

    public class OnShowPriceCommand extends ViewCommand<InAppBillingView> {
        public final List<InAppBillingItem> inAppBillingItemList;

        /**
         * Same shape as the item price command; only the view method that apply calls differs.
         */
        OnShowPriceCommand(List<InAppBillingItem> inAppBillingItemList) {
            super("slide", AddToEndSingleStrategy.class);
            this.inAppBillingItemList = inAppBillingItemList;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowPrice(inAppBillingItemList);
        }
    }

    public class OnShowOtherMethodsCommand extends ViewCommand<InAppBillingView> {
        public final String url;

        /**
         * Keeps the url so a replay opens the same destination the live call did.
         */
        OnShowOtherMethodsCommand(String url) {
            super("slide", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowOtherMethods(url);
        }
    }

    public class OnShowErrorCommand extends ViewCommand<InAppBillingView> {
        public final String message;

        /**
         * Stores the message for replay; with the replacing strategy, a newer error overwrites the
         * queued one.
         */
        OnShowErrorCommand(String message) {
            super("slide", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowError(message);
        }
    }

    /**
     * Carries no data, so any two instances are interchangeable and keeping one queued copy loses
     * nothing.
     */
    public class OnShowNetworkErrorCommand extends ViewCommand<InAppBillingView> {
        OnShowNetworkErrorCommand() {
            super("slide", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowNetworkError();
        }
    }

    /**
     * Same argument-free pattern as the network error command, under the same slide tag.
     */
    public class OnShowServiceUnavailableErrorCommand extends ViewCommand<InAppBillingView> {
        OnShowServiceUnavailableErrorCommand() {
            super("slide", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowServiceUnavailableError();
        }
    }

    public class OnShowProgressDialogCommand extends ViewCommand<InAppBillingView> {
        OnShowProgressDialogCommand() {
            // The progress_dialog tag pairs this command with its hide counterpart; both use the
            // replacing strategy.
            super("progress_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowProgressDialog();
        }
    }

    public class OnHideProgressDialogCommand extends ViewCommand<InAppBillingView> {
        OnHideProgressDialogCommand() {
            // Replayed after any earlier show, so the final queued order decides whether a
            // restored view sees the dialog.
            super("progress_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onHideProgressDialog();
        }
    }

    public class OnShowErrorDialogCommand extends ViewCommand<InAppBillingView> {
        public final String message;

        /**
         * The error_dialog tag groups this command with the other error dialogs and the hide call.
         */
        OnShowErrorDialogCommand(String message) {
            super("error_dialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowErrorDialog(message);
        }
    }

    public class OnHideErrorDialogCommand extends ViewCommand<InAppBillingView> {
        OnHideErrorDialogCommand() {
            // Queued like the show commands, so a view restored after show then hide replays the
            // hide and ends without the dialog.
            super("error_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onHideErrorDialog();
        }
    }

    public class OnShowConfirmTransactionErrorDialogCommand extends ViewCommand<InAppBillingView> {
        /**
         * No message is carried, so whatever this dialog displays comes from the view's own
         * implementation.
         */
        OnShowConfirmTransactionErrorDialogCommand() {
            super("error_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowConfirmTransactionErrorDialog();
        }
    }

    public class OnShowNetworkErrorDialogCommand extends ViewCommand<InAppBillingView> {
        /**
         * Argument-free and replacing, so repeated network failures leave one queued copy of this
         * dialog.
         */
        OnShowNetworkErrorDialogCommand() {
            super("error_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowNetworkErrorDialog();
        }
    }

    public class OnShowServiceUnavailableErrorDialogCommand extends ViewCommand<InAppBillingView> {
        /**
         * Follows the same pattern as the network error dialog, under the shared error_dialog tag.
         */
        OnShowServiceUnavailableErrorDialogCommand() {
            super("error_dialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowServiceUnavailableErrorDialog();
        }
    }

    public class OnShowDetailsDialogCommand extends ViewCommand<InAppBillingView> {
        /**
         * The title and the text are both final and are replayed exactly as received.
         */
        public final String title;
        public final String htmlText;

        OnShowDetailsDialogCommand(String title, String htmlText) {
            // The one-shot strategy removes this command in afterApply, which only runs once at
            // least one view has been reached.
            super("onShowDetailsDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.htmlText = htmlText;
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowDetailsDialog(title, htmlText);
        }
    }

    public class OnSuccessBuyAbonementCommand extends ViewCommand<InAppBillingView> {
        OnSuccessBuyAbonementCommand() {
            // One-shot: the command survives only until its first delivery.
            super("onSuccessBuyAbonement", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onSuccessBuyAbonement();
        }
    }

    public class OnSuccessBuyBalanceCommand extends ViewCommand<InAppBillingView> {
        OnSuccessBuyBalanceCommand() {
            // One-shot like the subscription success command, with its own method-name tag.
            super("onSuccessBuyBalance", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onSuccessBuyBalance();
        }
    }

    public class OnStartRecoveryPurchasesCommand extends ViewCommand<InAppBillingView> {
        OnStartRecoveryPurchasesCommand() {
            // One-shot, so recovery starts once per call, even across view re-creation.
            super("onStartRecoveryPurchases", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onStartRecoveryPurchases();
        }
    }

    public class OnClearCommand extends ViewCommand<InAppBillingView> {
        OnClearCommand() {
            // Shares the slide tag with the price and error commands but replaces only its own
            // earlier copy.
            super("slide", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onClear();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<InAppBillingView> {
        OnShowProgressCommand() {
            // Appending strategy: every progress call is kept and replayed, not just the latest.
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<InAppBillingView> {
        OnHideProgressCommand() {
            // Paired with the show command above; their relative order in the queue decides the
            // final progress state on replay.
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onHideProgress();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<InAppBillingView> {
        OnHideErrorCommand() {
            // Appending strategy, so each hide-error call is replayed in sequence on attach.
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<InAppBillingView> {
        OnTimeoutCommand() {
            // Kept permanently in the queue like the other appending commands.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<InAppBillingView> {
        OnLogoutCommand() {
            // Appended and never removed, so a reattached view replays the logout.
            super("onLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(InAppBillingView view) {
            view.onLogout();
        }
    }
}
