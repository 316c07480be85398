/*
 * Stands in for the new-polls screen while the presenter runs. Every call becomes a command that
 * is first handed to its strategy, then delivered to each attached view, then handed to the
 * strategy again. The command queue and the set of attached views live in MvpViewState and are
 * shared by every method, so a view that attaches sees queued commands in the order they were
 * sent. Only the empty state uses AddToEndSingleStrategy; all other commands are one-shot.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

/**
 * Records each command with its strategy and forwards it to the attached views; a view that
 * attaches later gets the recorded commands replayed in call order.
 */
public class NewPollsView$$State extends MvpViewState<NewPollsView> implements NewPollsView {

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queuing happens first, whether or not any view is present, so a call made while the
        // screen is detached is not lost.
        mViewCommands.beforeApply(showProgressCommand);

        // With no view attached there is nothing to deliver, and afterApply is skipped on purpose:
        // the one-shot command stays queued and runs once when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.showProgress();
        }

        // afterApply removes the one-shot command from the queue now that it has been delivered,
        // so re-attaching does not show the progress again.
        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setStopLoading(boolean stopLoading) {
        SetStopLoadingCommand setStopLoadingCommand = new SetStopLoadingCommand(stopLoading);
        // The boolean is captured at call time; a replay after attaching uses this value, not any
        // later one.
        mViewCommands.beforeApply(setStopLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.setStopLoading(stopLoading);
        }

        mViewCommands.afterApply(setStopLoadingCommand);
    }

    @Override
    public void onLoadingFinished() {
        OnLoadingFinishedCommand onLoadingFinishedCommand = new OnLoadingFinishedCommand();
        mViewCommands.beforeApply(onLoadingFinishedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.onLoadingFinished();
        }

        mViewCommands.afterApply(onLoadingFinishedCommand);
    }

    @Override
    public void onDataChanged() {
        // Each reset sent while detached is replayed once, in its place among the other queued
        // commands.
        OnDataChangedCommand onDataChangedCommand = new OnDataChangedCommand();
        mViewCommands.beforeApply(onDataChangedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.onDataChanged();
        }

        mViewCommands.afterApply(onDataChangedCommand);
    }

    @Override
    public void showPolls(List result, boolean hasMore) {
        // The page and the hasMore flag travel together in one command, so a replayed page always
        // keeps the flag it came with.
        ShowPollsCommand showPollsCommand = new ShowPollsCommand(result, hasMore);
        mViewCommands.beforeApply(showPollsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.showPolls(result, hasMore);
        }

        mViewCommands.afterApply(showPollsCommand);
    }

    @Override
    public void showEmptyState(String title, String message) {
        ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand(title, message);
        // beforeApply replaces any earlier queued empty-state command. For example, two calls with
        // different titles leave only the second in the queue.
        mViewCommands.beforeApply(showEmptyStateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.showEmptyState(title, message);
        }

        // This command is not removed after delivery, so rotating or re-attaching the view shows
        // the same empty state again.
        mViewCommands.afterApply(showEmptyStateCommand);
    }

    @Override
    public void onError(String message) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(message);
        // A one-shot error: shown once to whatever is attached, or kept until the next view
        // attaches if none is.
        mViewCommands.beforeApply(onErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NewPollsView view : mViews) {
            view.onError(message);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Nested commands carry a view call's arguments and replay it through apply; the string passed
     * to super is the command's tag and the class is its strategy.
     */
    public class ShowProgressCommand extends ViewCommand<NewPollsView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<NewPollsView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class SetStopLoadingCommand extends ViewCommand<NewPollsView> {
        public final boolean stopLoading;

        SetStopLoadingCommand(boolean stopLoading) {
            super("setStopLoading", OneExecutionStateStrategy.class);
            this.stopLoading = stopLoading;
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.setStopLoading(stopLoading);
        }
    }

    public class OnLoadingFinishedCommand extends ViewCommand<NewPollsView> {

        OnLoadingFinishedCommand() {
            super("onLoadingFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.onLoadingFinished();
        }
    }

    public class OnDataChangedCommand extends ViewCommand<NewPollsView> {

        OnDataChangedCommand() {
            super("onDataChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.onDataChanged();
        }
    }

    /**
     * The stored list is the reference passed in; this command does not copy it.
     */
    public class ShowPollsCommand extends ViewCommand<NewPollsView> {
        public final List result;
        public final boolean hasMore;

        ShowPollsCommand(List result, boolean hasMore) {
            super("showPolls", OneExecutionStateStrategy.class);
            this.result = result;
            this.hasMore = hasMore;
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.showPolls(result, hasMore);
        }
    }

    /**
     * The only command here with a strategy that keeps it after delivery.
     */
    public class ShowEmptyStateCommand extends ViewCommand<NewPollsView> {
        public final String title;
        public final String message;

        ShowEmptyStateCommand(String title, String message) {
            super("showEmptyState", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.showEmptyState(title, message);
        }
    }

    /**
     * The message is kept final in the command so the replayed error text matches the original
     * call.
     */
    public class OnErrorCommand extends ViewCommand<NewPollsView> {
        public final String message;

        OnErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewPollsView mvpView) {
            mvpView.onError(message);
        }
    }
}
