/*
 * Records each MemberListView call as a command object and forwards it to every attached view, so
 * that a view attaching later can be brought up to date. Each public method builds a command that
 * holds its arguments. It lets that command's strategy edit the shared mViewCommands queue in
 * beforeApply, calls the same method on each view in mViews, and then runs afterApply. The nested
 * command classes store the arguments and replay them through apply. Their strategy classes decide
 * which commands stay queued for views that attach later, and which are dropped once delivered.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.google.android.gms.common.api.Status;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * Is both an MvpViewState over MemberListView and a MemberListView, so a presenter can call it in
 * place of a real view. mViews, the attached views, and mViewCommands, the replay queue, are
 * inherited from MvpViewState and shared by every method below.
 */
public class MemberListView$$State extends MvpViewState<com.bratevan.net.mvp.views.MemberListView> implements com.bratevan.net.mvp.views.MemberListView {
    @Override
    public void onGetItems(List<Object> objectList) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnGetItemsCommand onGetItemsCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnGetItemsCommand(objectList);
        // beforeApply runs before the empty-view check, so the command is always queued, even with
        // no view attached. Under OneExecutionStateStrategy it is appended to the end of the
        // queue.
        mViewCommands.beforeApply(onGetItemsCommand);

        // With no attached view, the method returns before afterApply, so a one-execution command
        // stays queued and is replayed when a view attaches. For example, calling onGetItems(list)
        // while detached leaves one OnGetItemsCommand waiting in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same list reference in turn.
        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onGetItems(objectList);
        }

        // Under OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // a view attaching afterwards does not receive these items a second time.
        mViewCommands.afterApply(onGetItemsCommand);
    }

    @Override
    public void onSuccessLoad(boolean nextPage) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnSuccessLoadCommand onSuccessLoadCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnSuccessLoadCommand(nextPage);
        // AddToEndSingleStrategy removes any earlier queued onSuccessLoad command before appending
        // this one. For example, onSuccessLoad(false) followed by onSuccessLoad(true) leaves only
        // the true command queued.
        mViewCommands.beforeApply(onSuccessLoadCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onSuccessLoad(nextPage);
        }

        // afterApply keeps this command queued under AddToEndSingleStrategy, so each view
        // attaching later replays the most recent nextPage value.
        mViewCommands.afterApply(onSuccessLoadCommand);
    }

    @Override
    public void onEmptyResult(String title, String message) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnEmptyResultCommand onEmptyResultCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnEmptyResultCommand(title, message);
        // SingleStateStrategy clears the whole queue and keeps only this command. Loading, items
        // or error commands still waiting for a view are therefore dropped, and only the empty
        // result is replayed.
        mViewCommands.beforeApply(onEmptyResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onEmptyResult(title, message);
        }

        // The command remains queued until a later command removes it, so repeated attaches keep
        // showing the same title and message.
        mViewCommands.afterApply(onEmptyResultCommand);
    }

    @Override
    public void onNextEmptyResult() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnNextEmptyResultCommand onNextEmptyResultCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnNextEmptyResultCommand();
        // Also uses SingleStateStrategy. Since each of the two empty-result commands clears the
        // queue, a queued onEmptyResult is discarded by this call, and the reverse also holds.
        mViewCommands.beforeApply(onNextEmptyResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onNextEmptyResult();
        }

        mViewCommands.afterApply(onNextEmptyResultCommand);
    }

    @Override
    public void onGetLocation() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnGetLocationCommand onGetLocationCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnGetLocationCommand();
        mViewCommands.beforeApply(onGetLocationCommand);

        // While no view is attached, this request waits in the queue and reaches the next view
        // that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onGetLocation();
        }

        mViewCommands.afterApply(onGetLocationCommand);
    }

    @Override
    public void onShowLoading() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnShowLoadingCommand onShowLoadingCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnShowLoadingCommand();
        // OneExecutionStateStrategy applies here through the interface-level annotation, because
        // the method carries none of its own.
        mViewCommands.beforeApply(onShowLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onShowLoading();
        }

        mViewCommands.afterApply(onShowLoadingCommand);
    }

    @Override
    public void onHideLoading() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnHideLoadingCommand onHideLoadingCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnHideLoadingCommand();
        // One-execution commands are appended in call order. If onShowLoading and then
        // onHideLoading arrive while detached, a newly attached view replays the show first and
        // the hide second.
        mViewCommands.beforeApply(onHideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onHideLoading();
        }

        mViewCommands.afterApply(onHideLoadingCommand);
    }

    @Override
    public void onClearResult() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnClearResultCommand onClearResultCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnClearResultCommand();
        // Queued and removed like the other one-execution commands; while detached it waits behind
        // any commands queued before it.
        mViewCommands.beforeApply(onClearResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onClearResult();
        }

        mViewCommands.afterApply(onClearResultCommand);
    }

    @Override
    public void onJustClearResult() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnJustClearResultCommand onJustClearResultCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnJustClearResultCommand();
        // Behaves like onClearResult in the queue; only the view method that is finally invoked
        // differs.
        mViewCommands.beforeApply(onJustClearResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onJustClearResult();
        }

        mViewCommands.afterApply(onJustClearResultCommand);
    }

    @Override
    public void onNotifyItemChanged(User user) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnNotifyItemChangedCommand onNotifyItemChangedCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnNotifyItemChangedCommand(user);
        // The command holds the User reference passed in, so a delayed replay delivers that same
        // object.
        mViewCommands.beforeApply(onNotifyItemChangedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onNotifyItemChanged(user);
        }

        mViewCommands.afterApply(onNotifyItemChangedCommand);
    }

    @Override
    public void onSuccessLocationSettings() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnSuccessLocationSettingsCommand onSuccessLocationSettingsCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnSuccessLocationSettingsCommand();
        // Delivered once to the views attached now, or kept until the first view attaches if there
        // are none.
        mViewCommands.beforeApply(onSuccessLocationSettingsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onSuccessLocationSettings();
        }

        mViewCommands.afterApply(onSuccessLocationSettingsCommand);
    }

    @Override
    public void onStartResolutionForResult(Status status) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnStartResolutionForResultCommand onStartResolutionForResultCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnStartResolutionForResultCommand(status);
        // The Status from Google Play services is kept in the command while no view is attached.
        // It is handed to the first view that attaches, then dropped.
        mViewCommands.beforeApply(onStartResolutionForResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onStartResolutionForResult(status);
        }

        mViewCommands.afterApply(onStartResolutionForResultCommand);
    }

    @Override
    public void onStopLoading(boolean stop) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnStopLoadingCommand onStopLoadingCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnStopLoadingCommand(stop);
        // The stop flag is captured in the command, so a replay passes the value given at call
        // time.
        mViewCommands.beforeApply(onStopLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onStopLoading(stop);
        }

        mViewCommands.afterApply(onStopLoadingCommand);
    }

    @Override
    public void onBlockUser(User user) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnBlockUserCommand onBlockUserCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnBlockUserCommand(user);
        // Holds the User until delivery; once afterApply runs, later views do not see it again.
        mViewCommands.beforeApply(onBlockUserCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onBlockUser(user);
        }

        mViewCommands.afterApply(onBlockUserCommand);
    }

    @Override
    public void onShowProfile(User user) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnShowProfileCommand onShowProfileCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnShowProfileCommand(user);
        // Same flow as onBlockUser: queued while detached, then removed after one delivery.
        mViewCommands.beforeApply(onShowProfileCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onShowProfile(user);
        }

        mViewCommands.afterApply(onShowProfileCommand);
    }

    @Override
    public void onRefreshAds() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnRefreshAdsCommand onRefreshAdsCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnRefreshAdsCommand();
        // Has no arguments to store; the command only records that the call happened.
        mViewCommands.beforeApply(onRefreshAdsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onRefreshAds();
        }

        mViewCommands.afterApply(onRefreshAdsCommand);
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnOwnBannerActionUrlCommand onOwnBannerActionUrlCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnOwnBannerActionUrlCommand(url);
        // The url string is stored in the command and passed unchanged to each view.
        mViewCommands.beforeApply(onOwnBannerActionUrlCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onOwnBannerActionUrl(url);
        }

        mViewCommands.afterApply(onOwnBannerActionUrlCommand);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnOwnBannerActionPhoneCommand onOwnBannerActionPhoneCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnOwnBannerActionPhoneCommand(phone);
        // The phone string is stored in the command and passed unchanged to each view.
        mViewCommands.beforeApply(onOwnBannerActionPhoneCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onOwnBannerActionPhone(phone);
        }

        mViewCommands.afterApply(onOwnBannerActionPhoneCommand);
    }

    @Override
    public void onShowFilterSearch(boolean variantMode, boolean distanceMode) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnShowFilterSearchCommand onShowFilterSearchCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnShowFilterSearchCommand(variantMode, distanceMode);
        // Both flags are captured together in one command, so a replay reproduces the exact pair
        // given in this call.
        mViewCommands.beforeApply(onShowFilterSearchCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onShowFilterSearch(variantMode, distanceMode);
        }

        mViewCommands.afterApply(onShowFilterSearchCommand);
    }

    @Override
    public void onUpdateFilterChipBar(List<String> chipTitles) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnUpdateFilterChipBarCommand onUpdateFilterChipBarCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnUpdateFilterChipBarCommand(chipTitles);
        // The command keeps the caller's list reference rather than a copy.
        mViewCommands.beforeApply(onUpdateFilterChipBarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onUpdateFilterChipBar(chipTitles);
        }

        mViewCommands.afterApply(onUpdateFilterChipBarCommand);
    }

    @Override
    public void onShowProgress() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnShowProgressCommand onShowProgressCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnShowProgressCommand();
        // Uses OneExecutionStateStrategy, like the loading methods above. A show and a hide queued
        // while detached replay in call order.
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnHideProgressCommand onHideProgressCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message) {
        com.bratevan.net.mvp.views.MemberListView$$State.OnShowErrorCommand onShowErrorCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnShowErrorCommand(message);
        // The error text is kept only until first delivery, so a view attaching after that does
        // not show the error again.
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnHideErrorCommand onHideErrorCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout() {
        com.bratevan.net.mvp.views.MemberListView$$State.OnTimeoutCommand onTimeoutCommand
                = new com.bratevan.net.mvp.views.MemberListView$$State.OnTimeoutCommand();
        // Has no arguments. Like the others, it is delivered at most once per queued call.
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.bratevan.net.mvp.views.MemberListView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * Holds no data; apply re-invokes onTimeout on the view it is given when the queue is
     * replayed.
     */
    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnTimeoutCommand() {
            // The first argument is a tag naming the view method. The second is the strategy class
            // that MvpViewState consults in beforeApply and afterApply.
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * message is final, so the replayed text is exactly what onShowError received.
     */
    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final String message;
        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onHideProgress();
        }
    }

    /**
     * The progress show and hide commands share one strategy, so their relative order in the queue
     * matches call order.
     */
    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onShowProgress();
        }
    }

    /**
     * apply passes the stored list to the view it is given.
     */
    public class OnUpdateFilterChipBarCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final List<String> chipTitles;
        OnUpdateFilterChipBarCommand(List<String> chipTitles) {
            super("onUpdateFilterChipBar", OneExecutionStateStrategy.class);
            this.chipTitles = chipTitles;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onUpdateFilterChipBar(chipTitles);
        }
    }

    /**
     * Stores both flags as final fields so that apply can reproduce the call.
     */
    public class OnShowFilterSearchCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final boolean variantMode;
        public final boolean distanceMode;
        OnShowFilterSearchCommand(boolean variantMode, boolean distanceMode) {
            super("onShowFilterSearch", OneExecutionStateStrategy.class);
            this.variantMode = variantMode;
            this.distanceMode = distanceMode;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onShowFilterSearch(variantMode, distanceMode);
        }
    }

    /**
     * Holds the phone string for a single delivery.
     */
    public class OnOwnBannerActionPhoneCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final String phone;
        OnOwnBannerActionPhoneCommand(String phone) {
            super("onOwnBannerActionPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onOwnBannerActionPhone(phone);
        }
    }

    /**
     * Holds the url string for a single delivery.
     */
    public class OnOwnBannerActionUrlCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final String url;
        OnOwnBannerActionUrlCommand(String url) {
            super("onOwnBannerActionUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onOwnBannerActionUrl(url);
        }
    }

    public class OnRefreshAdsCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnRefreshAdsCommand() {
            super("onRefreshAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onRefreshAds();
        }
    }

    /**
     * Stores the User for onShowProfile; removed from the queue after its first delivery.
     */
    public class OnShowProfileCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final User user;
        OnShowProfileCommand(User user) {
            super("onShowProfile", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onShowProfile(user);
        }
    }

    /**
     * Stores the User for onBlockUser; removed from the queue after its first delivery.
     */
    public class OnBlockUserCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final User user;
        OnBlockUserCommand(User user) {
            super("onBlockUser", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onBlockUser(user);
        }
    }

    public class OnStopLoadingCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final boolean stop;
        OnStopLoadingCommand(boolean stop) {
            super("onStopLoading", OneExecutionStateStrategy.class);
            this.stop = stop;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onStopLoading(stop);
        }
    }

    /**
     * Keeps the Status object so that apply can pass it to a view that attaches later.
     */
    public class OnStartResolutionForResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final Status status;
        OnStartResolutionForResultCommand(Status status) {
            super("onStartResolutionForResult", OneExecutionStateStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onStartResolutionForResult(status);
        }
    }

    public class OnSuccessLocationSettingsCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnSuccessLocationSettingsCommand() {
            super("onSuccessLocationSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onSuccessLocationSettings();
        }
    }

    /**
     * Stores the User whose item the view is told about in apply.
     */
    public class OnNotifyItemChangedCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final User user;
        OnNotifyItemChangedCommand(User user) {
            super("onNotifyItemChanged", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onNotifyItemChanged(user);
        }
    }

    /**
     * Carries no data; apply just calls onJustClearResult.
     */
    public class OnJustClearResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnJustClearResultCommand() {
            super("onJustClearResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onJustClearResult();
        }
    }

    /**
     * Carries no data; apply just calls onClearResult.
     */
    public class OnClearResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnClearResultCommand() {
            super("onClearResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onClearResult();
        }
    }

    public class OnHideLoadingCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnHideLoadingCommand() {
            super("onHideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onHideLoading();
        }
    }

    /**
     * Carries no data; queued while detached and replayed once.
     */
    public class OnShowLoadingCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnShowLoadingCommand() {
            super("onShowLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onShowLoading();
        }
    }

    public class OnGetLocationCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnGetLocationCommand() {
            super("onGetLocation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onGetLocation();
        }
    }

    /**
     * SingleStateStrategy makes this the only queued command after beforeApply runs.
     */
    public class OnNextEmptyResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        OnNextEmptyResultCommand() {
            super("onNextEmptyResult", SingleStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onNextEmptyResult();
        }
    }

    /**
     * Stores title and message together so the single remaining queued command can redraw the
     * empty state.
     */
    public class OnEmptyResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final String title;
        public final String message;
        OnEmptyResultCommand(String title, String message) {
            super("onEmptyResult", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onEmptyResult(title, message);
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one OnSuccessLoadCommand in the queue and leaves it
     * there after delivery.
     */
    public class OnSuccessLoadCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final boolean nextPage;
        OnSuccessLoadCommand(boolean nextPage) {
            super("onSuccessLoad", AddToEndSingleStrategy.class);
            this.nextPage = nextPage;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onSuccessLoad(nextPage);
        }
    }

    /**
     * The list stored here is the caller's own reference, shared with every view that apply
     * reaches.
     */
    public class OnGetItemsCommand extends ViewCommand<com.bratevan.net.mvp.views.MemberListView> {
        public final List<Object> objectList;
        OnGetItemsCommand(List<Object> objectList) {
            super("onGetItems", OneExecutionStateStrategy.class);
            this.objectList = objectList;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MemberListView mvpView) {
            mvpView.onGetItems(objectList);
        }
    }
}
