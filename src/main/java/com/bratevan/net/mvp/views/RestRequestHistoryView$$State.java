/*
 * Stands in for RestRequestHistoryView on the presenter side and implements the same interface, so
 * each call is recorded and also passed on to whatever views are attached. Each method wraps its
 * call in a ViewCommand, queues it with beforeApply, invokes the same method on every view in
 * mViews, then calls afterApply. Every command uses AddToEndStrategy, so commands build up in call
 * order and the library replays them to a view that attaches later, for example after a
 * configuration change.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class RestRequestHistoryView$$State extends MvpViewState<RestRequestHistoryView> implements RestRequestHistoryView {

    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        // The command is queued before the attached-view check, so the call is recorded even while
        // no view is present; moving this below the check would lose calls made while detached.
        this.mViewCommands.beforeApply(onShowProgressCommand);

        // With a null or empty view set the method returns before afterApply, and the command
        // stays in the queue until apply runs on a view that attaches later.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RestRequestHistoryView view : this.mViews) {
            view.onShowProgress();
        }

        // afterApply runs only after every attached view has handled the call, so the strategy can
        // adjust the queue; with AddToEndStrategy the command is kept.
        this.mViewCommands.afterApply(onShowProgressCommand);
    }

    public class OnShowProgressCommand extends ViewCommand<RestRequestHistoryView> {
        OnShowProgressCommand () {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(RestRequestHistoryView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        this.mViewCommands.beforeApply(onHideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RestRequestHistoryView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(onHideProgressCommand);
    }

    public class OnHideProgressCommand extends ViewCommand<RestRequestHistoryView> {
        OnHideProgressCommand () {
            // The name and strategy class go to ViewCommand, and no command here removes an
            // earlier one. A view attaching after onShowProgress and then onHideProgress receives
            // both in that order and ends with progress hidden.
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(RestRequestHistoryView mvpView) {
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

        for (RestRequestHistoryView view : this.mViews) {
            view.onShowError(text);
        }

        this.mViewCommands.afterApply(onShowErrorCommand);
    }

    public class OnShowErrorCommand extends ViewCommand<RestRequestHistoryView> {
        /**
         * Keeps the text given at call time, so a replay shows that same string and not a later
         * one.
         */
        public final String message;

        OnShowErrorCommand (String string) {
            super("onShowError", AddToEndStrategy.class);
            this.message = string;
        }

        @Override
        public void apply(RestRequestHistoryView mvpView) {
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

        for (RestRequestHistoryView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(onHideErrorCommand);
    }

    public class OnHideErrorCommand extends ViewCommand<RestRequestHistoryView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(RestRequestHistoryView mvpView) {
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

        for (RestRequestHistoryView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<RestRequestHistoryView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RestRequestHistoryView mvpView) {
            mvpView.onTimeout();
        }
    }
}
