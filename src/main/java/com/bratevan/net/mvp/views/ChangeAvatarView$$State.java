package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Buffers ChangeAvatarView calls as commands. All of them use OneExecutionStateStrategy, so each
 * command is dropped after its first application. An attached view gets it at once, and with no
 * view attached the first view to attach gets it.
 */
public class ChangeAvatarView$$State extends MvpViewState<ChangeAvatarView> implements ChangeAvatarView
{

    /**
     * This method and several others below are inherited from ParentMvpView, so they get commands
     * here too.
     */
    @Override
    public void hideProgress()
    {
        OnHideProgressCommand onhideprogresscommand = new OnHideProgressCommand();
        // The command is queued before the view check, so a call made while detached is still
        // applied on the next attach.
        mViewCommands.beforeApply(onhideprogresscommand);
        // With no view attached, afterApply is not called and the command stays pending.
        if(mViews != null && !mViews.isEmpty())
        {
            // next() runs in the update clause only after hasNext() succeeds. The call is the loop
            // step, and the body is empty.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideProgress());
            mViewCommands.afterApply(onhideprogresscommand);
        }
    }

    @Override
    public void showProcessing()
    {
        OnShowProcessingCommand onshowprocessingcommand = new OnShowProcessingCommand();
        mViewCommands.beforeApply(onshowprocessingcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showProcessing());
            mViewCommands.afterApply(onshowprocessingcommand);
        }
    }

    @Override
    public void showError(String s)
    {
        OnShowErrorCommand onshowerrorcommand = new OnShowErrorCommand(s);
        mViewCommands.beforeApply(onshowerrorcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showError(s));
            mViewCommands.afterApply(onshowerrorcommand);
        }
    }

    @Override
    public void showErrorDialog(String s)
    {
        // The message is stored in the command, so a view attached later shows the same dialog
        // text once.
        OnShowErrorDialogCommand onshowerrordialogcommand = new OnShowErrorDialogCommand(s);
        mViewCommands.beforeApply(onshowerrordialogcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showErrorDialog(s));
            mViewCommands.afterApply(onshowerrordialogcommand);
        }
    }

    @Override
    public void showProgress()
    {
        OnShowProgressCommand onshowprogresscommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onshowprogresscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).showProgress());
            mViewCommands.afterApply(onshowprogresscommand);
        }
    }

    @Override
    public void setAvatar()
    {
        OnSetAvatarCommand onsetavatarcommand = new OnSetAvatarCommand();
        mViewCommands.beforeApply(onsetavatarcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).setAvatar());
            mViewCommands.afterApply(onsetavatarcommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand ontimeoutcommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(ontimeoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).onTimeout());
            mViewCommands.afterApply(ontimeoutcommand);
        }
    }

    @Override
    public void hideError()
    {
        OnHideErrorCommand onhideerrorcommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onhideerrorcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideError());
            mViewCommands.afterApply(onhideerrorcommand);
        }
    }

    @Override
    public void hideProcessing()
    {
        OnHideProcessingCommand onhideprocessingcommand = new OnHideProcessingCommand();
        mViewCommands.beforeApply(onhideprocessingcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).hideProcessing());
            mViewCommands.afterApply(onhideprocessingcommand);
        }
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Queued like any other command. If no view is attached, notifyDataSetChanged runs once on
        // the next attach.
        OnNotifyDataSetChangedCommand onnotifydatasetchangedcommand = new OnNotifyDataSetChangedCommand();
        mViewCommands.beforeApply(onnotifydatasetchangedcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).notifyDataSetChanged());
            mViewCommands.afterApply(onnotifydatasetchangedcommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onlogoutcommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onlogoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((ChangeAvatarView)iterator.next()).logout());
            mViewCommands.afterApply(onlogoutcommand);
        }
    }


    /**
     * A command for setAvatar with no argument. The view has to fetch whatever it shows itself
     * when the command is applied.
     */
    public class OnSetAvatarCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.setAvatar();
        }


        OnSetAvatarCommand()
        {
            // The strategy passed to the ViewCommand constructor is what the queue acts on.
            // Changing the interface annotation alone does not change generated commands until
            // they are rebuilt.
            super("onSetAvatar", OneExecutionStateStrategy.class);
        }
    }


    public class OnShowProcessingCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.showProcessing();
        }


        OnShowProcessingCommand()
        {
            super("onShowProcessing", OneExecutionStateStrategy.class);
        }
    }


    public class OnHideProcessingCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.hideProcessing();
        }


        OnHideProcessingCommand()
        {
            super("onHideProcessing", OneExecutionStateStrategy.class);
        }
    }


    public class OnNotifyDataSetChangedCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.notifyDataSetChanged();
        }


        OnNotifyDataSetChangedCommand()
        {
            super("onNotifyDataSetChanged", OneExecutionStateStrategy.class);
        }
    }


    /**
     * Holds the dialog message. apply passes it unchanged to showErrorDialog.
     */
    public class OnShowErrorDialogCommand extends ViewCommand<ChangeAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.showErrorDialog(errorMessage);
        }


        OnShowErrorDialogCommand(String s)
        {
            super("onShowErrorDialog", OneExecutionStateStrategy.class);
            errorMessage = s;
        }
    }


    public class OnShowProgressCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.hideProgress();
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
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.showError(errorMessage);
        }


        OnShowErrorCommand(String s)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            errorMessage = s;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", OneExecutionStateStrategy.class);
        }
    }


    public class OnLogoutCommand extends ViewCommand<ChangeAvatarView>
    {

        @Override
        public void apply(ChangeAvatarView changeavatarview)
        {
            changeavatarview.logout();
        }


        OnLogoutCommand()
        {
            // A single delivery: a view attached after logout has been applied does not receive it
            // again.
            super("onLogout", OneExecutionStateStrategy.class);
        }
    }

}
