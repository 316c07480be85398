/*
 * Queues and forwards the two actions of the match view: continuing the game and sending a
 * message. Each method creates its command, registers it with beforeApply, and returns without
 * dispatching when no view is attached. Otherwise it calls every view and then afterApply. Both
 * commands use AddToEndStrategy, so they remain queued and are replayed through apply to views
 * that attach later.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class GameOfSympathyMatchView$$State extends MvpViewState<com.bratevan.net.mvp.views.GameOfSympathyMatchView> implements com.bratevan.net.mvp.views.GameOfSympathyMatchView
{
    @Override
    public void onContinueGame()
    {

        com.bratevan.net.mvp.views.GameOfSympathyMatchView$$State.OnContinueGameCommand onContinueGameCommand = new com.bratevan.net.mvp.views.GameOfSympathyMatchView$$State.OnContinueGameCommand();
        mViewCommands.beforeApply(onContinueGameCommand);

        // When no view is attached the command is still queued, so a view that attaches later
        // receives onContinueGame through apply.
        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyMatchView view : mViews)
        {
            view.onContinueGame();
        }

        mViewCommands.afterApply(onContinueGameCommand);
    }

    @Override
    public void onSendMessage()
    {

        com.bratevan.net.mvp.views.GameOfSympathyMatchView$$State.OnSendMessageCommand onSendMessageCommand = new com.bratevan.net.mvp.views.GameOfSympathyMatchView$$State.OnSendMessageCommand();
        mViewCommands.beforeApply(onSendMessageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyMatchView view : mViews)
        {
            view.onSendMessage();
        }

        mViewCommands.afterApply(onSendMessageCommand);
    }

    public class OnSendMessageCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyMatchView>
    {
        OnSendMessageCommand()
        {
            // The tag is the method name; AddToEndStrategy keeps every send-message call in the
            // queue rather than only the latest.
            super("onSendMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyMatchView view)
        {
            view.onSendMessage();
        }
    }

    public class OnContinueGameCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyMatchView>
    {
        OnContinueGameCommand()
        {
            super("onContinueGame", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyMatchView view)
        {
            view.onContinueGame();
        }
    }
}
