package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each view call as a command so that a view attached later still receives it. Every
 * command here uses OneExecutionStateStrategy: beforeApply queues it and afterApply removes it, so
 * it reaches only the views attached when it is applied.
 */
public class AddAvatarView$$State extends MvpViewState<AddAvatarView> implements AddAvatarView
{

    /**
     * hideProgress, showProgress, showError, hideError, onTimeout and logout come from
     * ParentMvpView, which is why the state overrides more methods than AddAvatarView declares.
     */
    @Override
    public void hideProgress()
    {
        OnHideProgressCommand onhideprogresscommand = new OnHideProgressCommand();
        // beforeApply runs even when no view is attached. The command then waits in the queue and
        // is applied on the next attach instead of being lost.
        mViewCommands.beforeApply(onhideprogresscommand);
        // afterApply is skipped when nothing is attached, so the command stays queued until a view
        // attaches and consumes it.
        if(mViews != null && !mViews.isEmpty())
        {
            // The call sits in the update clause, so next() runs only after hasNext() returns
            // true. The empty loop body is correct.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).hideProgress());
            mViewCommands.afterApply(onhideprogresscommand);
        }
    }

    @Override
    public void showLoadAvatarError(String s)
    {
        // The command keeps the message so that a view attached after this call shows the same
        // text.
        OnErrorLoadAvatarCommand onerrorloadavatarcommand = new OnErrorLoadAvatarCommand(s);
        mViewCommands.beforeApply(onerrorloadavatarcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showLoadAvatarError(s));
            mViewCommands.afterApply(onerrorloadavatarcommand);
        }
    }

    @Override
    public void showError(String s)
    {
        OnShowErrorCommand onshowerrorcommand = new OnShowErrorCommand(s);
        mViewCommands.beforeApply(onshowerrorcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showError(s));
            mViewCommands.afterApply(onshowerrorcommand);
        }
    }

    @Override
    public void loadAvatar()
    {
        OnLoadAvatarCommand onloadavatarcommand = new OnLoadAvatarCommand();
        mViewCommands.beforeApply(onloadavatarcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).loadAvatar());
            mViewCommands.afterApply(onloadavatarcommand);
        }
    }

    @Override
    public void showProgress()
    {
        OnShowProgressCommand onshowprogresscommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onshowprogresscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showProgress());
            mViewCommands.afterApply(onshowprogresscommand);
        }
    }

    @Override
    public void actionChooseImage()
    {
        OnActionChooseImageCommand onactionchooseimagecommand = new OnActionChooseImageCommand();
        mViewCommands.beforeApply(onactionchooseimagecommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionChooseImage());
            mViewCommands.afterApply(onactionchooseimagecommand);
        }
    }

    @Override
    public void actionImageCapture()
    {
        OnActionImageCaptureCommand onactionimagecapturecommand = new OnActionImageCaptureCommand();
        mViewCommands.beforeApply(onactionimagecapturecommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionImageCapture());
            mViewCommands.afterApply(onactionimagecapturecommand);
        }
    }

    @Override
    public void actionSelectDialog()
    {
        OnActionSelectDialogCommand onactionselectdialogcommand = new OnActionSelectDialogCommand();
        mViewCommands.beforeApply(onactionselectdialogcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionSelectDialog());
            mViewCommands.afterApply(onactionselectdialogcommand);
        }
    }

    @Override
    public void onSuccess(String s)
    {
        // The uri is stored in the command so that a view attached later still receives it once.
        OnSuccessCommand onsuccesscommand = new OnSuccessCommand(s);
        mViewCommands.beforeApply(onsuccesscommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).onSuccess(s));
            mViewCommands.afterApply(onsuccesscommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand ontimeoutcommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(ontimeoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).onTimeout());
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
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).hideError());
            mViewCommands.afterApply(onhideerrorcommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onlogoutcommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onlogoutcommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).logout());
            mViewCommands.afterApply(onlogoutcommand);
        }
    }


    /**
     * Carries the uri passed to onSuccess. apply hands that same uri to the view it replays on.
     */
    public class OnSuccessCommand extends ViewCommand<AddAvatarView>
    {

        public final String result;

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.onSuccess(result);
        }


        OnSuccessCommand(String s)
        {
            // The strategy class passed here decides how the queue treats this command at runtime.
            // Keep it in step with the interface annotation if that annotation changes.
            super("onSuccess", OneExecutionStateStrategy.class);
            result = s;
        }
    }


    public class OnActionSelectDialogCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.actionSelectDialog();
        }


        OnActionSelectDialogCommand()
        {
            super("onActionSelectDialog", OneExecutionStateStrategy.class);
        }
    }


    public class OnActionImageCaptureCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.actionImageCapture();
        }


        OnActionImageCaptureCommand()
        {
            super("onActionImageCapture", OneExecutionStateStrategy.class);
        }
    }


    public class OnActionChooseImageCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.actionChooseImage();
        }


        OnActionChooseImageCommand()
        {
            super("onActionChooseImage", OneExecutionStateStrategy.class);
        }
    }


    public class OnLoadAvatarCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.loadAvatar();
        }


        OnLoadAvatarCommand()
        {
            super("onLoadAvatar", OneExecutionStateStrategy.class);
        }
    }


    /**
     * The tag "onErrorLoadAvatar" differs from the method it replays, showLoadAvatarError. Search
     * by the method name to find it.
     */
    public class OnErrorLoadAvatarCommand extends ViewCommand<AddAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.showLoadAvatarError(errorMessage);
        }


        OnErrorLoadAvatarCommand(String s)
        {
            // OneExecutionStateStrategy means one delivery: a second attach does not show the
            // error again.
            super("onErrorLoadAvatar", OneExecutionStateStrategy.class);
            errorMessage = s;
        }
    }


    public class OnShowProgressCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.hideProgress();
        }


        OnHideProgressCommand()
        {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnShowErrorCommand extends ViewCommand<AddAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.showError(errorMessage);
        }


        OnShowErrorCommand(String s)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            errorMessage = s;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", OneExecutionStateStrategy.class);
        }
    }


    /**
     * logout is delivered once like every other command here. A view that attaches after it has
     * been applied does not receive it.
     */
    public class OnLogoutCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView addavatarview)
        {
            addavatarview.logout();
        }


        OnLogoutCommand()
        {
            super("onLogout", OneExecutionStateStrategy.class);
        }
    }

}
