/*
 * View state between the presenter and the attached views. Each method wraps the call in a
 * command, records it in the command queue, then calls every attached view.
 */
package com.bratevan.net.presentation.likematch;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LikeMatchView$$State extends MvpViewState<LikeMatchView> implements LikeMatchView {

    public class OnContinueGameCommand extends ViewCommand<LikeMatchView> {
        OnContinueGameCommand() {
            super("onContinueGame", AddToEndStrategy.class);
        }

        @Override
        public void apply(LikeMatchView mvpView) {
            mvpView.onContinueGame();
        }
    }

    @Override
    public void onContinueGame() {
        OnContinueGameCommand onContinueGameCommand = new OnContinueGameCommand();
        // beforeApply runs before the view check, so the command is recorded under
        // AddToEndStrategy even with no view attached and can be replayed to a view attached
        // later.
        mViewCommands.beforeApply(onContinueGameCommand);

        if (mViews == null || mViews.isEmpty()) {
            // With no views, afterApply is skipped and the command is only recorded.
            return;
        }

        for (LikeMatchView view : mViews) {
            view.onContinueGame();
        }

        mViewCommands.afterApply(onContinueGameCommand);
    }

    public class OnSendMessageCommand extends ViewCommand<LikeMatchView> {
        OnSendMessageCommand() {
            super("onSendMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(LikeMatchView mvpView) {
            mvpView.onSendMessage();
        }
    }

    @Override
    public void onSendMessage() {
        OnSendMessageCommand onSendMessageCommand = new OnSendMessageCommand();
        mViewCommands.beforeApply(onSendMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LikeMatchView view : mViews) {
            view.onSendMessage();
        }

        mViewCommands.afterApply(onSendMessageCommand);
    }
}
