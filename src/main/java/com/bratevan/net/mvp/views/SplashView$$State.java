/*
 * Stands in for a SplashView. Each call becomes a command that is passed to mViewCommands and then
 * forwarded to every attached view. Every command here uses AddToEndStrategy, which appends it and
 * keeps it in the queue. A view that attaches later therefore receives the whole sequence of calls
 * in the order they were made. This includes every progress toggle, error and navigation call, not
 * just the latest one. With no view attached, a call is queued and the method returns before
 * afterApply.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Автогенерация для SplashView
 */


public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {

    /**
     * Under AddToEndStrategy two calls to this method mean two queued commands, and a view
     * attaching later receives both, in order.
     */
    @Override
    public void onSetAuthorized(boolean isAuthorized, boolean alreadyAuthorized) {
        OnSetAuthorizedCommand command = new OnSetAuthorizedCommand(isAuthorized, alreadyAuthorized);
        mViewCommands.beforeApply(command);
        // Stopping here leaves the command queued by beforeApply, so the call still reaches the
        // next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
            view.onSetAuthorized(isAuthorized, alreadyAuthorized);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onRetry() {
        OnRetryCommand command = new OnRetryCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
            view.onRetry();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The message and secureAuthHash are passed through unchanged, both to live views and into the
     * stored command.
     */
    @Override
    public void onMemberIsOff(String message, String secureAuthHash) {
        OnMemberIsOffCommand command = new OnMemberIsOffCommand(message, secureAuthHash);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
            view.onMemberIsOff(message, secureAuthHash);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Queued like the other calls. A view that attaches after this call is made receives the auth
     * navigation again with the same logout flag.
     */
    @Override
    public void onGotoAuth(String message, boolean logout) {
        OnGotoAuthCommand command = new OnGotoAuthCommand(message, logout);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
            view.onGotoAuth(message, logout);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Show and hide progress both accumulate. After two show/hide cycles a new view replays all
     * four calls and ends in the state of the last one.
     */
    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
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
        for (SplashView view : mViews) {
            view.onHideProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Errors are appended too, so a later view shows each queued error in turn, followed by any
     * hide-error that came after it.
     */
    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SplashView view : mViews) {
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
        for (SplashView view : mViews) {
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
        for (SplashView view : mViews) {
            view.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Holds the two flags of one onSetAuthorized call. apply repeats that call on one view.
     */
    public class OnSetAuthorizedCommand extends ViewCommand<SplashView> {
        public final boolean isAuthorized;

        public final boolean alreadyAuthorized;

        OnSetAuthorizedCommand(boolean isAuthorized, boolean alreadyAuthorized) {
            // The string is the command's name, and AddToEndStrategy is the rule mViewCommands
            // applies to it in beforeApply and afterApply.
            super("onSetAuthorized", AddToEndStrategy.class);
            this.isAuthorized = isAuthorized;
            this.alreadyAuthorized = alreadyAuthorized;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onSetAuthorized(isAuthorized, alreadyAuthorized);
        }
    }

    public class OnRetryCommand extends ViewCommand<SplashView> {
        OnRetryCommand() {
            super("onRetry", AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onRetry();
        }
    }

    /**
     * Stores the message and secureAuthHash so that a replayed call passes the values from its own
     * invocation.
     */
    public class OnMemberIsOffCommand extends ViewCommand<SplashView> {
        public final String message;

        public final String secureAuthHash;

        OnMemberIsOffCommand(String message, String secureAuthHash) {
            super("onMemberIsOff", AddToEndStrategy.class);
            this.message = message;
            this.secureAuthHash = secureAuthHash;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onMemberIsOff(message, secureAuthHash);
        }
    }

    /**
     * Keeps the logout flag with the message, so a replay uses the same choice as the first
     * delivery.
     */
    public class OnGotoAuthCommand extends ViewCommand<SplashView> {
        public final String message;

        public final boolean logout;

        OnGotoAuthCommand(String message, boolean logout) {
            super("onGotoAuth", AddToEndStrategy.class);
            this.message = message;
            this.logout = logout;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onGotoAuth(message, logout);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SplashView> {
        OnShowProgressCommand() {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SplashView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SplashView> {
        public final String message;

        OnShowErrorCommand(String message) {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SplashView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onHideError();
        }
    }

    /**
     * Carries no data. Each queued instance produces one onTimeout call on replay.
     */
    public class OnTimeoutCommand extends ViewCommand<SplashView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.onTimeout();
        }
    }
}
