/*
 * Stands in for the single-poll screen. Each method records the call as a command in the shared
 * queue, delivers it to every attached view, then lets the strategy finish. Loading, empty-data
 * and message calls are one-shot, while poll data, error and matches use AddToEndSingleStrategy,
 * so the latest of each of those three stays queued and is shown again to any view that attaches
 * later. Replay follows queue order, so the order of the presenter's calls decides what a restored
 * view ends up showing.
 */
package com.bratevan.net.mvp.views.polls;

import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each command with its strategy and forwards it to the attached views; a view that
 * attaches later gets the recorded commands replayed in call order.
 */
public class PollDetailsView$$State extends MvpViewState<PollDetailsView> implements PollDetailsView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // The command is queued before the view check, so a loading indicator requested while
        // detached still appears once a view attaches.
        mViewCommands.beforeApply(showLoadingCommand);

        // Skipping afterApply leaves the one-shot command queued; if hideLoading is also sent
        // while detached, both replay in that order and the indicator ends hidden.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.showLoading();
        }

        // The strategy drops the delivered one-shot command here, so a later attach does not show
        // the loader again.
        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showPollData(PollModel pollModel) {
        // beforeApply removes an earlier queued poll-data command and appends this one. For
        // example, showPollData(p), showError, then showPollData(q) leave the queue as error
        // followed by q, so a restored view ends on q.
        ShowPollDataCommand showPollDataCommand = new ShowPollDataCommand(pollModel);
        mViewCommands.beforeApply(showPollDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.showPollData(pollModel);
        }

        mViewCommands.afterApply(showPollDataCommand);
    }

    @Override
    public void showError(String title, String message) {
        // Kept queued like the poll data; if it was called after showPollData, a restored view
        // receives the data first and the error last.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.showError(title, message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void onDataEmpty() {
        // One-shot: delivered once and then removed, or held until the next attach if no view is
        // present.
        OnDataEmptyCommand onDataEmptyCommand = new OnDataEmptyCommand();
        mViewCommands.beforeApply(onDataEmptyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.onDataEmpty();
        }

        mViewCommands.afterApply(onDataEmptyCommand);
    }

    @Override
    public void onMessage(String message) {
        // The message is shown once; a view attaching after delivery does not get it again.
        OnMessageCommand onMessageCommand = new OnMessageCommand(message);
        mViewCommands.beforeApply(onMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.onMessage(message);
        }

        mViewCommands.afterApply(onMessageCommand);
    }

    @Override
    public void showMatches(MatchMembersModel matchMembersModel, boolean isToday) {
        // A null model is stored and passed on like any other value, and it still replaces the
        // previously queued matches command.
        ShowMatchesCommand showMatchesCommand = new ShowMatchesCommand(matchMembersModel, isToday);
        mViewCommands.beforeApply(showMatchesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollDetailsView view : mViews) {
            view.showMatches(matchMembersModel, isToday);
        }

        // For AddToEndSingleStrategy afterApply leaves the command queued, so the latest matches
        // and the isToday flag are replayed on every later attach.
        mViewCommands.afterApply(showMatchesCommand);
    }

    /**
     * Nested commands store one view call each; apply replays that call, with its saved arguments,
     * on a view being restored.
     */
    public class ShowLoadingCommand extends ViewCommand<PollDetailsView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<PollDetailsView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the poll model reference as passed; this command makes no copy.
     */
    public class ShowPollDataCommand extends ViewCommand<PollDetailsView> {
        public final PollModel pollModel;

        ShowPollDataCommand(PollModel pollModel) {
            super("showPollData", AddToEndSingleStrategy.class);
            this.pollModel = pollModel;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showPollData(pollModel);
        }
    }

    /**
     * Both strings are stored, so a replayed error shows the same title and message as the
     * original call.
     */
    public class ShowErrorCommand extends ViewCommand<PollDetailsView> {
        public final String title;
        public final String message;

        ShowErrorCommand(String title, String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showError(title, message);
        }
    }

    public class OnDataEmptyCommand extends ViewCommand<PollDetailsView> {

        OnDataEmptyCommand() {
            super("onDataEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.onDataEmpty();
        }
    }

    public class OnMessageCommand extends ViewCommand<PollDetailsView> {
        public final String message;

        OnMessageCommand(String message) {
            super("onMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.onMessage(message);
        }
    }

    /**
     * The matches model and its flag are replayed together, so a restored view never pairs one
     * answer's matches with another's flag.
     */
    public class ShowMatchesCommand extends ViewCommand<PollDetailsView> {
        public final MatchMembersModel matchMembersModel;
        public final boolean isToday;

        ShowMatchesCommand(MatchMembersModel matchMembersModel, boolean isToday) {
            super("showMatches", AddToEndSingleStrategy.class);
            this.matchMembersModel = matchMembersModel;
            this.isToday = isToday;
        }

        @Override
        public void apply(PollDetailsView mvpView) {
            mvpView.showMatches(matchMembersModel, isToday);
        }
    }
}
