/*
 * Stands in for the two-tab polls screen, turning each tab switch into a command. Both commands
 * use AddToEndSingleStrategy, so each stays queued after delivery and is replayed, in queue order,
 * to any view that attaches later.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each command with its strategy and forwards it to the attached views; a view that
 * attaches later gets the recorded commands replayed in call order.
 */
public class PollsView$$State extends MvpViewState<PollsView> implements PollsView {

    @Override
    public void showNewPolls() {
        ShowNewPollsCommand showNewPollsCommand = new ShowNewPollsCommand();
        // beforeApply moves this command to the end of the queue. For example, new, answered, new
        // leaves the queue as answered then new, so the replay ends on the new tab.
        mViewCommands.beforeApply(showNewPollsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollsView view : mViews) {
            view.showNewPolls();
        }

        mViewCommands.afterApply(showNewPollsCommand);
    }

    @Override
    public void showAnsweredPolls() {
        ShowAnsweredPollsCommand showAnsweredPollsCommand = new ShowAnsweredPollsCommand();
        mViewCommands.beforeApply(showAnsweredPollsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PollsView view : mViews) {
            view.showAnsweredPolls();
        }

        mViewCommands.afterApply(showAnsweredPollsCommand);
    }

    /**
     * Each command carries no arguments; apply only repeats the tab switch on a view being
     * restored.
     */
    public class ShowNewPollsCommand extends ViewCommand<PollsView> {

        ShowNewPollsCommand() {
            super("showNewPolls", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PollsView mvpView) {
            mvpView.showNewPolls();
        }
    }

    public class ShowAnsweredPollsCommand extends ViewCommand<PollsView> {

        ShowAnsweredPollsCommand() {
            super("showAnsweredPolls", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PollsView mvpView) {
            mvpView.showAnsweredPolls();
        }
    }
}
