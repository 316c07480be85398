/*
 * Keeps ChangeAvatarView calls as replayable commands. Each method builds the matching inner
 * command, queues it with beforeApply, forwards the call to every attached view, and then calls
 * afterApply. Only showError and showErrorDialog carry a string, which is stored in a final field
 * of their command. Every command uses OneExecutionStateStrategy: a call made while a view is
 * attached is consumed on delivery, while a call made with none attached waits in mViewCommands.
 * For example, if showProcessing and then hideProcessing are called while detached, the next view
 * receives both, in that order.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Declares no fields of its own, so all state lives in the inherited mViews and mViewCommands.
 */
public class ChangeAvatarView$$State extends MvpViewState<ChangeAvatarView> implements ChangeAvatarView
{

    @Override
    public void hideProgress()
    {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // Queuing comes before delivery so that afterApply always acts on a command already in the
        // queue.
        mViewCommands.beforeApply(onHideProgressCommand);
        // A null or empty mViews skips both delivery and afterApply, which is what keeps the
        // command pending for a later view.
        if(mViews != null && !mViews.isEmpty())
        {
            // The Iterator is raw-typed, hence the cast. The call in the update clause runs once
            // for each attached view.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideProgress());
            mViewCommands.afterApply(onHideProgressCommand);
        }
    }

    @Override
    public void showProcessing()
    {
        // showProcessing has its own command class, separate from showProgress, so a replay calls
        // showProcessing rather than showProgress.
        OnShowProcessingCommand onShowProcessingCommand = new OnShowProcessingCommand();
        mViewCommands.beforeApply(onShowProcessingCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showProcessing());
            mViewCommands.afterApply(onShowProcessingCommand);
        }
    }

    @Override
    public void showError(String message)
    {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showError(message));
            mViewCommands.afterApply(onShowErrorCommand);
        }
    }

    @Override
    public void showErrorDialog(String errorMessage)
    {
        // The same string reference reaches the attached views now and, through the command's
        // errorMessage field, any view that gets it on replay.
        OnShowErrorDialogCommand onShowErrorDialogCommand = new OnShowErrorDialogCommand(errorMessage);
        mViewCommands.beforeApply(onShowErrorDialogCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showErrorDialog(errorMessage));
            mViewCommands.afterApply(onShowErrorDialogCommand);
        }
    }

    @Override
    public void showProgress()
    {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showProgress());
            mViewCommands.afterApply(onShowProgressCommand);
        }
    }

    @Override
    public void setAvatar()
    {
        // setAvatar takes no argument, so its command carries no data, and a replay calls
        // setAvatar() exactly as a live call does.
        OnSetAvatarCommand onSetAvatarCommand = new OnSetAvatarCommand();
        mViewCommands.beforeApply(onSetAvatarCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).setAvatar());
            mViewCommands.afterApply(onSetAvatarCommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).onTimeout());
            mViewCommands.afterApply(onTimeoutCommand);
        }
    }

    @Override
    public void hideError()
    {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideError());
            mViewCommands.afterApply(onHideErrorCommand);
        }
    }

    @Override
    public void hideProcessing()
    {
        OnHideProcessingCommand onHideProcessingCommand = new OnHideProcessingCommand();
        mViewCommands.beforeApply(onHideProcessingCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideProcessing());
            mViewCommands.afterApply(onHideProcessingCommand);
        }
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Each call queues its own command. For example, two calls made while detached give the
        // next attaching view two notifyDataSetChanged calls.
        OnNotifyDataSetChangedCommand onNotifyDataSetChangedCommand = new OnNotifyDataSetChangedCommand();
        mViewCommands.beforeApply(onNotifyDataSetChangedCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).notifyDataSetChanged());
            mViewCommands.afterApply(onNotifyDataSetChangedCommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onLogoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).logout());
            mViewCommands.afterApply(onLogoutCommand);
        }
    }


    /**
     * The tag string onSetAvatar is not the method name. Only apply decides that setAvatar is what
     * runs on replay.
     */
    public class OnSetAvatarCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.setAvatar();
        }


        OnSetAvatarCommand()
        {
            super("onSetAvatar", OneExecutionStateStrategy.class);
        }
    }


    public class OnShowProcessingCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.showProcessing();
        }


        OnShowProcessingCommand()
        {
            super("onShowProcessing", OneExecutionStateStrategy.class);
        }
    }


    /**
     * This is a distinct command rather than a reuse of OnHideProgressCommand, so a replay calls
     * hideProcessing, never hideProgress.
     */
    public class OnHideProcessingCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.hideProcessing();
        }


        OnHideProcessingCommand()
        {
            super("onHideProcessing", OneExecutionStateStrategy.class);
        }
    }


    public class OnNotifyDataSetChangedCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.notifyDataSetChanged();
        }


        OnNotifyDataSetChangedCommand()
        {
            super("onNotifyDataSetChanged", OneExecutionStateStrategy.class);
        }
    }


    /**
     * errorMessage is final and set only in the constructor, so the dialog text cannot change
     * between queuing and replay.
     */
    public class OnShowErrorDialogCommand extends ViewCommand<ChangeAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.showErrorDialog(errorMessage);
        }


        OnShowErrorDialogCommand(String message)
        {
            super("onShowErrorDialog", OneExecutionStateStrategy.class);
            errorMessage = message;
        }
    }


    public class OnShowProgressCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.hideProgress();
        }


        OnHideProgressCommand()
        {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnShowErrorCommand extends ViewCommand<ChangeAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.showError(errorMessage);
        }


        OnShowErrorCommand(String message)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            errorMessage = message;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", OneExecutionStateStrategy.class);
        }
    }


    /**
     * Like the other no-argument commands here, this one stores nothing and only forwards to the
     * view's logout.
     */
    public class OnLogoutCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView mvpView)
        {
            mvpView.logout();
        }


        OnLogoutCommand()
        {
            super("onLogout", OneExecutionStateStrategy.class);
        }
    }

}
