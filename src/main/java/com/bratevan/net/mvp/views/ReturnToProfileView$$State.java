/*
 * Records each ReturnToProfileView call a presenter makes and forwards it, so attached views react
 * at once and views that attach later can catch up. Each method builds a ViewCommand that holds
 * its arguments, queues it through beforeApply, calls the same method on every view in mViews,
 * then calls afterApply. Because every command uses AddToEndStrategy, the queue keeps all of them
 * in call order and the library replays them when a view attaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ReturnToProfileView$$State extends MvpViewState<ReturnToProfileView> implements ReturnToProfileView {

    @Override
    public void onLogin() {
        OnLoginCommand onLoginCommand = new OnLoginCommand();
        // Queuing comes first so that onLogin is still replayed when a view attaches, even though
        // no view received it now.
        this.mViewCommands.beforeApply(onLoginCommand);

        // A null or empty view set ends the call here, before afterApply, which leaves the command
        // only in the queue.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onLogin();
        }

        this.mViewCommands.afterApply(onLoginCommand);
    }

    public class OnLoginCommand extends ViewCommand<ReturnToProfileView> {
        OnLoginCommand () {
            super("onLogin", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onLogin();
        }
    }

    @Override
    public void onMemberIsOff(String text, long ownerId) {
        // Both arguments are stored in the command before any view is called. String is immutable
        // and long is a primitive, so the queued values stay as they were at call time.
        OnMemberIsOffCommand onMemberIsOffCommand = new OnMemberIsOffCommand(text, ownerId);
        this.mViewCommands.beforeApply(onMemberIsOffCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onMemberIsOff(text, ownerId);
        }

        this.mViewCommands.afterApply(onMemberIsOffCommand);
    }

    public class OnMemberIsOffCommand extends ViewCommand<ReturnToProfileView> {
        public final String message;
        /**
         * Holds the ownerId argument, and apply passes it back as the second argument. A call with
         * text "x" and ownerId 42 therefore replays as onMemberIsOff("x", 42).
         */
        public final long memberId;

        OnMemberIsOffCommand (String text, long ownerId) {
            super("onMemberIsOff", AddToEndStrategy.class);
            this.message = text;
            this.memberId = ownerId;
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onMemberIsOff(this.message, this.memberId);
        }
    }

    @Override
    public void onGotoAuth(String string) {
        // The string is kept in the command's message field and passed unchanged by apply on
        // replay.
        OnGotoAuthCommand onGotoAuthCommand = new OnGotoAuthCommand(string);
        this.mViewCommands.beforeApply(onGotoAuthCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onGotoAuth(string);
        }

        // Reached only when at least one view was attached and none threw, so the strategy sees
        // only calls that were actually delivered.
        this.mViewCommands.afterApply(onGotoAuthCommand);
    }

    public class OnGotoAuthCommand extends ViewCommand<ReturnToProfileView> {
        public final String message;

        OnGotoAuthCommand (String string) {
            super("onGotoAuth", AddToEndStrategy.class);
            this.message = string;
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onGotoAuth(this.message);
        }
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(onShowProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(onShowProgressCommand);
    }

    public class OnShowProgressCommand extends ViewCommand<ReturnToProfileView> {
        OnShowProgressCommand () {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // Show and hide commands both stay queued. After show, hide, show, a newly attached view
        // runs all three in order and is left showing progress.
        this.mViewCommands.beforeApply(onHideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(onHideProgressCommand);
    }

    public class OnHideProgressCommand extends ViewCommand<ReturnToProfileView> {
        OnHideProgressCommand () {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onHideProgress();
        }
    }

    @Override
    public void onShowError(String text) {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(text);
        this.mViewCommands.beforeApply(onShowErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Views are called in the iteration order of mViews. An exception from one view stops the
        // loop and afterApply is not reached.
        for (ReturnToProfileView view : this.mViews) {
            view.onShowError(text);
        }

        this.mViewCommands.afterApply(onShowErrorCommand);
    }

    public class OnShowErrorCommand extends ViewCommand<ReturnToProfileView> {
        public final String message;

        OnShowErrorCommand (String string) {
            super("onShowError", AddToEndStrategy.class);
            this.message = string;
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onShowError(this.message);
        }
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(onHideErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(onHideErrorCommand);
    }

    public class OnHideErrorCommand extends ViewCommand<ReturnToProfileView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onHideError();
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(onTimeoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ReturnToProfileView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<ReturnToProfileView> {
        OnTimeoutCommand() {
            // Each onTimeout call adds a separate entry, so a view attaching after three timeouts
            // receives onTimeout three times.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReturnToProfileView mvpView) {
            mvpView.onTimeout();
        }
    }
}
