/*
 * Lets a presenter drive SearchCriteriaView without holding a view reference, recording every call
 * as a ViewCommand and forwarding it to attached views. Each method queues its command with
 * beforeApply, skips delivery when mViews is null or empty, calls the method on every attached
 * view, and finishes with afterApply. All commands use AddToEndStrategy, so the queue grows by one
 * entry per call and is replayed in order to views that attach later. Calls such as onSave,
 * onRefresh and onFinish are therefore delivered again to a view that reattaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SearchCriteriaView$$State extends MvpViewState<SearchCriteriaView> implements SearchCriteriaView {

    @Override
    public void onSelectTarget() {
        OnSelectTargetCommand onSelectTargetCommand = new OnSelectTargetCommand();
        // beforeApply must come before the view check, or a selection request made with no view
        // attached would never be shown.
        this.mViewCommands.beforeApply(onSelectTargetCommand);

        // An early return leaves the command queued but skips afterApply; apply runs it once a
        // view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onSelectTarget();
        }

        // Runs after every view in mViews has handled the call. If a view throws, this line is not
        // reached.
        this.mViewCommands.afterApply(onSelectTargetCommand);
    }

    public class OnSelectTargetCommand extends ViewCommand<SearchCriteriaView> {
        OnSelectTargetCommand() {
            // The name passed here identifies the command to the strategy. AddToEndStrategy
            // appends it and keeps it, so repeated selections queue repeatedly.
            super("onSelectTarget", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onSelectTarget();
        }
    }

    @Override
    public void onSelectLocation() {
        OnSelectLocationCommand onSelectLocationCommand = new OnSelectLocationCommand();
        this.mViewCommands.beforeApply(onSelectLocationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onSelectLocation();
        }

        this.mViewCommands.afterApply(onSelectLocationCommand);
    }

    public class OnSelectLocationCommand extends ViewCommand<SearchCriteriaView> {
        OnSelectLocationCommand() {
            super("onSelectLocation", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onSelectLocation();
        }
    }

    @Override
    public void onSave() {
        OnSaveCommand onSaveCommand = new OnSaveCommand();
        // Queued like the others, so a later attaching view runs onSave again as part of the
        // replay, after any commands queued before it.
        this.mViewCommands.beforeApply(onSaveCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onSave();
        }

        this.mViewCommands.afterApply(onSaveCommand);
    }

    public class OnSaveCommand extends ViewCommand<SearchCriteriaView> {
        OnSaveCommand() {
            super("onSave", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onSave();
        }
    }

    @Override
    public void onRefresh() {
        OnRefreshCommand onRefreshCommand = new OnRefreshCommand();
        // A refresh issued while detached is kept and replayed, so the view refreshes when it
        // attaches.
        this.mViewCommands.beforeApply(onRefreshCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onRefresh();
        }

        this.mViewCommands.afterApply(onRefreshCommand);
    }

    public class OnRefreshCommand extends ViewCommand<SearchCriteriaView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onRefresh();
        }
    }

    @Override
    public void onFinish() {
        // onFinish is recorded and replayed in order. After onSave then onFinish, a newly attached
        // view runs onSave first and then onFinish.
        OnFinishCommand onFinishCommand = new OnFinishCommand();
        this.mViewCommands.beforeApply(onFinishCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onFinish();
        }

        this.mViewCommands.afterApply(onFinishCommand);
    }

    public class OnFinishCommand extends ViewCommand<SearchCriteriaView> {
        OnFinishCommand() {
            super("onFinish", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onFinish();
        }
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(onShowProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onShowProgress();
        }

        this.mViewCommands.afterApply(onShowProgressCommand);
    }

    public class OnShowProgressCommand extends ViewCommand<SearchCriteriaView> {
        OnShowProgressCommand () {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onShowProgress();
        }
    }

    @Override
    public void onHideProgress() {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // Hide does not remove an earlier show. A new view that replays show then hide ends with
        // progress hidden, in the order the presenter called them.
        this.mViewCommands.beforeApply(onHideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onHideProgress();
        }

        this.mViewCommands.afterApply(onHideProgressCommand);
    }

    public class OnHideProgressCommand extends ViewCommand<SearchCriteriaView> {
        OnHideProgressCommand () {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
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

        for (SearchCriteriaView view : this.mViews) {
            view.onShowError(text);
        }

        this.mViewCommands.afterApply(onShowErrorCommand);
    }

    public class OnShowErrorCommand extends ViewCommand<SearchCriteriaView> {
        /**
         * Captured at construction and passed as-is by apply, including a null text if one was
         * given.
         */
        public final String message;

        OnShowErrorCommand (String string) {
            super("onShowError", AddToEndStrategy.class);
            this.message = string;
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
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

        for (SearchCriteriaView view : this.mViews) {
            view.onHideError();
        }

        this.mViewCommands.afterApply(onHideErrorCommand);
    }

    public class OnHideErrorCommand extends ViewCommand<SearchCriteriaView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onHideError();
        }
    }

    @Override
    public void onTimeout() {
        // Every timeout call is queued again. Nothing merges duplicate entries, so the queue grows
        // with each call.
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(onTimeoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SearchCriteriaView view : this.mViews) {
            view.onTimeout();
        }

        this.mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<SearchCriteriaView> {
        OnTimeoutCommand() {
            // Uses the same strategy as the rest of this class, keeping replay order identical to
            // call order.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchCriteriaView mvpView) {
            mvpView.onTimeout();
        }
    }
}
