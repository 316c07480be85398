/*
 * Records each MyProfileView call as a command in the inherited queue and then repeats the call on
 * every attached view. Every public method follows the same steps: build the command, pass it to
 * mViewCommands.beforeApply, stop if no view is attached, call the method on each view in mViews,
 * then call afterApply. Every command class here is built with OneExecutionStateStrategy. A call
 * made while views are attached is applied once and then dropped. A call made with no view
 * attached stays queued until a view attaches and the library replays it. Commands that take an
 * argument keep it in a final field so the replay can use it.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;

/**
 * Implements MyProfileView so a presenter can hold it as its view. mViews and mViewCommands come
 * from MvpViewState, and both the direct calls below and a later replay through apply reach the
 * same view methods.
 */
public class MyProfileView$$State extends MvpViewState<MyProfileView> implements MyProfileView {

    @Override
    public void onRefresh() {
        // A new command is built on every call. Two onRefresh calls made while no view is attached
        // therefore queue two separate commands, and each is replayed once, in call order.
        OnRefreshCommand command = new OnRefreshCommand();
        // beforeApply lets the command's strategy place it in the queue before anything reaches a
        // view; for OneExecutionStateStrategy that means appending it.
        mViewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so the command stays in the
        // queue. For example, a refresh issued while the screen is being recreated is delivered
        // when the new view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the direct call, so with two views attached both rebind from
        // this one call.
        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onRefresh();
        }

        // afterApply runs only after every view has been called. For OneExecutionStateStrategy it
        // removes the command from the queue, so a later attach does not refresh a second time.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onDataLoaded() {
        // Same record-then-deliver steps as onRefresh; the data-loaded signal is kept only until
        // it has reached a view once.
        OnDataLoadedCommand command = new OnDataLoadedCommand();
        mViewCommands.beforeApply(command);

        // A load that finishes while no view is attached is not lost; the queued command is
        // applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onDataLoaded();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onProfileUpdated() {
        // Profile-updated notices queue separately from refreshes, so a detached screen replays
        // both, in the order they were called.
        OnProfileUpdatedCommand command = new OnProfileUpdatedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().onProfileUpdated();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading is queued like the other commands, so a view that attaches after the load
        // ended still receives the call to hide its loading indicator.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // The message string is captured in the command, so a replay after a view reattaches shows
        // the same text; a null message is passed through without a check.
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        // Error text is delivered the same way as showMessage but through its own command class,
        // so the two kinds of message stay distinct in the queue and are replayed in the order
        // they were called.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showErrorMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void refreshControls() {
        // refreshControls carries no data, so the queued command only repeats the call; two calls
        // made while no view is attached cause two replays.
        RefreshControlsCommand command = new RefreshControlsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().refreshControls();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateAbonement() {
        // The update calls for subscription, coins, bold and invisible state each get their own
        // command, so a detached screen catches up on every one of them when a view attaches.
        UpdateAbonementCommand command = new UpdateAbonementCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().updateAbonement();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateCoins() {
        // Same pattern as updateAbonement; nothing about the coin value is stored here, only the
        // fact that the call was made.
        UpdateCoinsCommand command = new UpdateCoinsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().updateCoins();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateBoldState() {
        UpdateBoldStateCommand command = new UpdateBoldStateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().updateBoldState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateInvisibleState() {
        UpdateInvisibleStateCommand command = new UpdateInvisibleStateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().updateInvisibleState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showBoldMemberDialog() {
        // A dialog request made while no view is attached is replayed once on attach. Once it has
        // been shown on an attached view it is removed, so a later reattach does not reopen it
        // from this buffer.
        ShowBoldMemberDialogCommand command = new ShowBoldMemberDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showBoldMemberDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvisibleMemberDialog() {
        // Follows the same single-delivery rule as showBoldMemberDialog.
        ShowInvisibleMemberDialogCommand command = new ShowInvisibleMemberDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showInvisibleMemberDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showBounceDialog() {
        // Follows the same single-delivery rule as the other dialog requests.
        ShowBounceDialogCommand command = new ShowBounceDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showBounceDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showConfirmSocialNetworkDialog() {
        // Follows the same single-delivery rule as the other dialog requests.
        ShowConfirmSocialNetworkDialogCommand command = new ShowConfirmSocialNetworkDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().showConfirmSocialNetworkDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openEmailChange() {
        // Navigation requests are queued like dialogs, so a request made while no view is attached
        // opens the screen when a view attaches, and only that one time.
        OpenEmailChangeCommand command = new OpenEmailChangeCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().openEmailChange();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openUrlScreen(String url) {
        // The url is stored in the command so the replay opens the same address; its value is not
        // checked here.
        OpenUrlScreenCommand command = new OpenUrlScreenCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (Iterator<MyProfileView> iterator = mViews.iterator(); iterator.hasNext(); ) {
            iterator.next().openUrlScreen(url);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * apply is what the library calls when it replays a queued command to a view that attaches
     * later; it repeats exactly the call that onRefresh makes directly.
     */
    public class OnRefreshCommand extends ViewCommand<MyProfileView> {

        /**
         * The constructor is package-private, so only this buffer creates these commands.
         */
        OnRefreshCommand() {
            // The tag names the view method. The strategy class passed here is the one the queue
            // consults, and it matches the OneExecutionStateStrategy annotation on MyProfileView.
            super("onRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.onRefresh();
        }
    }

    public class OnDataLoadedCommand extends ViewCommand<MyProfileView> {

        OnDataLoadedCommand() {
            super("onDataLoaded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.onDataLoaded();
        }
    }

    public class OnProfileUpdatedCommand extends ViewCommand<MyProfileView> {

        OnProfileUpdatedCommand() {
            super("onProfileUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.onProfileUpdated();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MyProfileView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowMessageCommand extends ViewCommand<MyProfileView> {
        /**
         * Public and final, so the text cannot change between queueing and replay.
         */
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<MyProfileView> {
        /**
         * Holds the error text captured at call time for a later replay.
         */
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    public class RefreshControlsCommand extends ViewCommand<MyProfileView> {

        RefreshControlsCommand() {
            super("refreshControls", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.refreshControls();
        }
    }

    public class UpdateAbonementCommand extends ViewCommand<MyProfileView> {

        UpdateAbonementCommand() {
            super("updateAbonement", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateAbonement();
        }
    }

    public class UpdateCoinsCommand extends ViewCommand<MyProfileView> {

        UpdateCoinsCommand() {
            super("updateCoins", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateCoins();
        }
    }

    public class UpdateBoldStateCommand extends ViewCommand<MyProfileView> {

        UpdateBoldStateCommand() {
            super("updateBoldState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateBoldState();
        }
    }

    public class UpdateInvisibleStateCommand extends ViewCommand<MyProfileView> {

        UpdateInvisibleStateCommand() {
            super("updateInvisibleState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateInvisibleState();
        }
    }

    public class ShowBoldMemberDialogCommand extends ViewCommand<MyProfileView> {

        ShowBoldMemberDialogCommand() {
            super("showBoldMemberDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showBoldMemberDialog();
        }
    }

    public class ShowInvisibleMemberDialogCommand extends ViewCommand<MyProfileView> {

        ShowInvisibleMemberDialogCommand() {
            super("showInvisibleMemberDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showInvisibleMemberDialog();
        }
    }

    public class ShowBounceDialogCommand extends ViewCommand<MyProfileView> {

        ShowBounceDialogCommand() {
            super("showBounceDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showBounceDialog();
        }
    }

    public class ShowConfirmSocialNetworkDialogCommand extends ViewCommand<MyProfileView> {

        ShowConfirmSocialNetworkDialogCommand() {
            super("showConfirmSocialNetworkDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showConfirmSocialNetworkDialog();
        }
    }

    public class OpenEmailChangeCommand extends ViewCommand<MyProfileView> {

        OpenEmailChangeCommand() {
            super("openEmailChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.openEmailChange();
        }
    }

    public class OpenUrlScreenCommand extends ViewCommand<MyProfileView> {
        /**
         * Holds the url captured at call time. apply passes this stored value, not a new one, to
         * the view that attaches.
         */
        public final String url;

        OpenUrlScreenCommand(String url) {
            super("openUrlScreen", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            // A replayed openUrlScreen reaches only the view being restored; views already
            // attached got the direct call earlier.
            mvpView.openUrlScreen(url);
        }
    }

}

