/*
 * Forwards the onChooseDate and onSaveData calls from a presenter to every attached
 * RegistrationFragmentView and keeps them for replay. Each method builds a command, queues it
 * through mViewCommands.beforeApply, calls the view method on each view in mViews, then calls
 * afterApply. Both commands use AddToEndStrategy, so each call stays queued in order. Calling
 * onChooseDate twice and then onSaveData leaves three commands, and a view that attaches later
 * receives all three in that order.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class RegistrationFragmentView$$State extends MvpViewState<com.bratevan.net.mvp.views.RegistrationFragmentView> implements com.bratevan.net.mvp.views.RegistrationFragmentView
{
    @Override
    public void onChooseDate()
    {
        com.bratevan.net.mvp.views.RegistrationFragmentView$$State.OnChooseDateCommand onChooseDateCommand = new com.bratevan.net.mvp.views.RegistrationFragmentView$$State.OnChooseDateCommand();
        mViewCommands.beforeApply(onChooseDateCommand);

        // Returning before afterApply changes nothing for AddToEndStrategy, whose command is
        // already queued; a view sees the call only on replay when it attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RegistrationFragmentView view : mViews)
        {
            view.onChooseDate();
        }

        mViewCommands.afterApply(onChooseDateCommand);
    }

    @Override
    public void onSaveData()
    {
        com.bratevan.net.mvp.views.RegistrationFragmentView$$State.OnSaveDataCommand onSaveDataCommand = new com.bratevan.net.mvp.views.RegistrationFragmentView$$State.OnSaveDataCommand();
        mViewCommands.beforeApply(onSaveDataCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RegistrationFragmentView view : mViews)
        {
            view.onSaveData();
        }

        mViewCommands.afterApply(onSaveDataCommand);
    }

    public class OnSaveDataCommand extends ViewCommand<com.bratevan.net.mvp.views.RegistrationFragmentView>
    {
        OnSaveDataCommand()
        {
            super("onSaveData", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RegistrationFragmentView mvpView)
        {
            mvpView.onSaveData();
        }
    }

    public class OnChooseDateCommand extends ViewCommand<com.bratevan.net.mvp.views.RegistrationFragmentView>
    {
        OnChooseDateCommand()
        {
            super("onChooseDate", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RegistrationFragmentView mvpView)
        {
            mvpView.onChooseDate();
        }
    }
}
