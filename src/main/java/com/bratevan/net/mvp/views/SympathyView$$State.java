/*
 * Stands between a presenter and any attached SympathyView screens: each interface method wraps
 * its arguments in a command object, records it in the queue inherited from MvpViewState, then
 * forwards the call to every attached view. Each inner command class names a strategy that decides
 * whether its command stays in that queue, replaces earlier ones or is never stored. A view that
 * attaches later is replayed only what the queue still holds. Every method keeps the same order:
 * beforeApply first, then the check for attached views, then delivery, and afterApply only once
 * delivery has happened. Most commands run once; a few reset the stored state or are skipped.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * Extends the library's view-state base so the presenter can call this object as if it were the
 * view, whether or not a real SympathyView is attached at the moment.
 */
public class SympathyView$$State extends MvpViewState<SympathyView> implements SympathyView {
    /**
     * The command uses SingleStateStrategy, so recording it clears every command queued before it;
     * a view attaching afterwards is replayed this abonement call and nothing older.
     */
    @Override
    public void onNeedAbonement(LikesModel likesModel) {
        OnNeedAbonementCommand command = new OnNeedAbonementCommand(likesModel);
        // Recording happens before the attached-view check so that a call made while no screen is
        // attached is still kept for replay when one attaches.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued and is
        // delivered once when a view attaches, then dropped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onNeedAbonement(likesModel);
        }

        // afterApply lets the command's strategy remove it once it has reached the views, which is
        // how one-execution commands avoid a second delivery.
        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy drops any earlier stored onSuccessLoad command and appends this one,
     * so after calls with false then true only the true call is replayed, placed after the other
     * queued commands.
     */
    @Override
    public void onSuccessLoad(boolean isNextPage) {
        OnSuccessLoadCommand command = new OnSuccessLoadCommand(isNextPage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onSuccessLoad(isNextPage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * SingleStateStrategy clears the queue, including one-execution commands not yet delivered, so
     * an empty-result call made while detached leaves only itself to replay.
     */
    @Override
    public void onEmptyResult(String title, String message) {
        OnEmptyResultCommand command = new OnEmptyResultCommand(title, message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onEmptyResult(title, message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * SkipStrategy never stores this command: with no view attached the call is lost, and a view
     * attaching later never sees it.
     */
    @Override
    public void onViewProfile(User user) {
        OnViewProfileCommand command = new OnViewProfileCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onViewProfile(user);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the same list reference that the views receive, so changes made to that
     * list after this call show up when the command is replayed.
     */
    @Override
    public void onGetItems(List<Object> objectList) {
        OnGetItemsCommand command = new OnGetItemsCommand(objectList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onGetItems(objectList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowMatchLikes() {
        OnShowMatchLikesCommand command = new OnShowMatchLikesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onShowMatchLikes();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onUpdateCounters() {
        OnUpdateCountersCommand command = new OnUpdateCountersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onUpdateCounters();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Runs once and does not empty the queue; a stored onSuccessLoad or abonement command remains
     * and is still replayed to a newly attached view.
     */
    @Override
    public void onClear() {
        OnClearCommand command = new OnClearCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onClear();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The user object is held by the command until it is delivered, so a removal requested while
     * detached reaches the view on attach.
     */
    @Override
    public void onRemove(User user) {
        OnRemoveCommand command = new OnRemoveCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onRemove(user);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onUpdateItem(User user) {
        OnUpdateItemCommand command = new OnUpdateItemCommand(user);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onUpdateItem(user);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onRefreshAds() {
        OnRefreshAdsCommand command = new OnRefreshAdsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onRefreshAds();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        OnOwnBannerActionUrlCommand command = new OnOwnBannerActionUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onOwnBannerActionUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        OnOwnBannerActionPhoneCommand command = new OnOwnBannerActionPhoneCommand(phone);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onOwnBannerActionPhone(phone);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard() {
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand command = new OnShowBuyAbonementScreenWithAdItemOnBoardCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onShowBuyAbonementScreenWithAdItemOnBoard();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Progress show and hide are both one-execution; if both are called while detached they are
     * queued and replayed in call order, show first, then hide.
     */
    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onShowProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The message string is captured in the command so a view attaching later receives the same
     * text once.
     */
    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onShowError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A timeout raised while no view is attached is kept and delivered once to the next view that
     * attaches.
     */
    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SympathyView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command class is an inner class passing a fixed tag and strategy class to ViewCommand;
     * apply replays the matching view call with the values captured at construction.
     */
    public class OnTimeoutCommand extends ViewCommand<SympathyView> {
        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SympathyView> {
        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onHideError();
        }
    }

    /**
     * The final message field is read by apply, possibly long after the presenter's call, when the
     * queue is replayed.
     */
    public class OnShowErrorCommand extends ViewCommand<SympathyView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SympathyView view) {
            view.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SympathyView> {
        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SympathyView> {
        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onShowProgress();
        }
    }

    /**
     * Carries no arguments; apply only repeats the screen call, and OneExecutionStateStrategy
     * removes it after its first delivery.
     */
    public class OnShowBuyAbonementScreenWithAdItemOnBoardCommand extends ViewCommand<SympathyView> {
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand() {
            super("onShowBuyAbonementScreenWithAdItemOnBoard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onShowBuyAbonementScreenWithAdItemOnBoard();
        }
    }

    public class OnOwnBannerActionPhoneCommand extends ViewCommand<SympathyView> {
        public final String phone;

        OnOwnBannerActionPhoneCommand(String phone) {
            super("onOwnBannerActionPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(SympathyView view) {
            view.onOwnBannerActionPhone(phone);
        }
    }

    public class OnOwnBannerActionUrlCommand extends ViewCommand<SympathyView> {
        public final String url;

        OnOwnBannerActionUrlCommand(String url) {
            super("onOwnBannerActionUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(SympathyView view) {
            view.onOwnBannerActionUrl(url);
        }
    }

    public class OnRefreshAdsCommand extends ViewCommand<SympathyView> {
        OnRefreshAdsCommand() {
            super("onRefreshAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onRefreshAds();
        }
    }

    /**
     * Stores the user reference, not a copy made here, so apply passes whatever state that object
     * has at replay time.
     */
    public class OnUpdateItemCommand extends ViewCommand<SympathyView> {
        public final User user;

        OnUpdateItemCommand(User user) {
            super("onUpdateItem", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(SympathyView view) {
            view.onUpdateItem(user);
        }
    }

    public class OnRemoveCommand extends ViewCommand<SympathyView> {
        public final User user;

        OnRemoveCommand(User user) {
            super("onRemove", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(SympathyView view) {
            view.onRemove(user);
        }
    }

    public class OnClearCommand extends ViewCommand<SympathyView> {
        OnClearCommand() {
            super("onClear", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onClear();
        }
    }

    public class OnUpdateCountersCommand extends ViewCommand<SympathyView> {
        OnUpdateCountersCommand() {
            super("onUpdateCounters", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onUpdateCounters();
        }
    }

    public class OnShowMatchLikesCommand extends ViewCommand<SympathyView> {
        OnShowMatchLikesCommand() {
            super("onShowMatchLikes", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SympathyView view) {
            view.onShowMatchLikes();
        }
    }

    /**
     * Holds the list reference given to onGetItems; apply hands that same reference to each view
     * it replays to.
     */
    public class OnGetItemsCommand extends ViewCommand<SympathyView> {
        public final List<Object> objectList;

        OnGetItemsCommand(List<Object> objectList) {
            super("onGetItems", OneExecutionStateStrategy.class);
            this.objectList = objectList;
        }

        @Override
        public void apply(SympathyView view) {
            view.onGetItems(objectList);
        }
    }

    /**
     * Constructed and handed to beforeApply, but SkipStrategy keeps it out of the queue, so apply
     * is not reached through replay.
     */
    public class OnViewProfileCommand extends ViewCommand<SympathyView> {
        public final User user;

        OnViewProfileCommand(User user) {
            super("onViewProfile", SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(SympathyView view) {
            view.onViewProfile(user);
        }
    }

    /**
     * Both strings are kept together so a replay shows the same title and message pair that the
     * presenter passed.
     */
    public class OnEmptyResultCommand extends ViewCommand<SympathyView> {
        public final String title;
        public final String message;

        OnEmptyResultCommand(String title, String message) {
            super("onEmptyResult", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(SympathyView view) {
            view.onEmptyResult(title, message);
        }
    }

    /**
     * Under AddToEndSingleStrategy only the newest of these commands is stored at a time, so
     * isNextPage at replay is the value from the latest call.
     */
    public class OnSuccessLoadCommand extends ViewCommand<SympathyView> {
        public final boolean isNextPage;

        OnSuccessLoadCommand(boolean isNextPage) {
            super("onSuccessLoad", AddToEndSingleStrategy.class);
            this.isNextPage = isNextPage;
        }

        @Override
        public void apply(SympathyView view) {
            view.onSuccessLoad(isNextPage);
        }
    }

    /**
     * Its SingleStateStrategy makes it the only stored command once recorded, until later calls
     * append more.
     */
    public class OnNeedAbonementCommand extends ViewCommand<SympathyView> {
        public final LikesModel likesModel;

        OnNeedAbonementCommand(LikesModel likesModel) {
            super("onNeedAbonement", SingleStateStrategy.class);
            this.likesModel = likesModel;
        }

        @Override
        public void apply(SympathyView view) {
            view.onNeedAbonement(likesModel);
        }
    }
}
