/*
 * Relays calls from a presenter to any attached TopMemberView screens: each method wraps its
 * argument, if any, in an inner command object, records it in the inherited MvpViewState queue,
 * then calls the same method on every attached view. Every command here uses AddToEndStrategy, so
 * each call is appended and stays queued after delivery. A view that attaches later is therefore
 * replayed the full history of calls in the order they were made. The method bodies keep one
 * order: record first, then check for views, then deliver and call afterApply.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Lets the presenter call this object as the view regardless of whether a real TopMemberView is
 * attached.
 */
public class TopMemberView$$State extends MvpViewState<TopMemberView> implements TopMemberView {
    @Override
    public void onGetPrices() {
        OnGetPricesCommand command = new OnGetPricesCommand();
        // Recording before the attached-view check keeps calls made while detached, so they are
        // replayed once a view attaches.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onGetPrices();
        }

        // Under AddToEndStrategy afterApply leaves the command in the queue, so delivery does not
        // shrink it and each call made so far is replayed on every reattach.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onRefresh() {
        OnRefreshCommand command = new OnRefreshCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onRefresh();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onShowBuyCoins() {
        OnShowBuyCoinsCommand command = new OnShowBuyCoinsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onShowBuyCoins();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stays queued like the others, so a view reattaching is replayed every onMakeBounce call made
     * before.
     */
    @Override
    public void onMakeBounce() {
        OnMakeBounceCommand command = new OnMakeBounceCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onMakeBounce();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The message is captured in the command and passed unchanged each time the queue is replayed.
     */
    @Override
    public void onProfileAlready1stPlace(String message) {
        OnProfileAlready1stPlaceCommand command = new OnProfileAlready1stPlaceCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onProfileAlready1stPlace(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Progress calls accumulate: show, hide, show leaves three stored commands, replayed in that
     * order so the view ends with progress shown.
     */
    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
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

        for (TopMemberView view : mViews) {
            view.onHideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Error shows and hides are all kept; a replay runs them in call order, so the last one
     * decides the final error state.
     */
    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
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

        for (TopMemberView view : mViews) {
            view.onHideError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TopMemberView view : mViews) {
            view.onTimeout();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each inner command passes a fixed tag and AddToEndStrategy to ViewCommand; apply repeats the
     * matching view call with the captured values.
     */
    public class OnTimeoutCommand extends ViewCommand<TopMemberView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<TopMemberView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onHideError();
        }
    }

    /**
     * The final message field lets apply repeat the same error text on each replay.
     */
    public class OnShowErrorCommand extends ViewCommand<TopMemberView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopMemberView view) {
            view.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<TopMemberView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<TopMemberView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onShowProgress();
        }
    }

    /**
     * Holds the message for onProfileAlready1stPlace; apply passes it back on every replay, since
     * this command is never removed.
     */
    public class OnProfileAlready1stPlaceCommand extends ViewCommand<TopMemberView> {
        public final String message;

        OnProfileAlready1stPlaceCommand(String message) {
            super("onProfileAlready1stPlace", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopMemberView view) {
            view.onProfileAlready1stPlace(message);
        }
    }

    public class OnMakeBounceCommand extends ViewCommand<TopMemberView> {
        OnMakeBounceCommand() {
            super("onMakeBounce", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onMakeBounce();
        }
    }

    public class OnShowBuyCoinsCommand extends ViewCommand<TopMemberView> {
        OnShowBuyCoinsCommand() {
            super("onShowBuyCoins", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onShowBuyCoins();
        }
    }

    public class OnRefreshCommand extends ViewCommand<TopMemberView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onRefresh();
        }
    }

    /**
     * Carries no arguments; apply simply calls onGetPrices again on each view the queue is
     * replayed to.
     */
    public class OnGetPricesCommand extends ViewCommand<TopMemberView> {
        OnGetPricesCommand() {
            super("onGetPrices", AddToEndStrategy.class);
        }

        @Override
        public void apply(TopMemberView view) {
            view.onGetPrices();
        }
    }
}
