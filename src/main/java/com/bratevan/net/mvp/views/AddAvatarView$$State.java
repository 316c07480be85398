/*
 * Records every AddAvatarView call as a command object and forwards it to whichever views are
 * attached, so a view that attaches later can still receive a call it missed. Each public method
 * wraps its arguments in the matching inner ViewCommand and queues it in the inherited
 * mViewCommands with beforeApply. It then calls the same method on every view in mViews, and only
 * after that calls afterApply. All commands here use OneExecutionStateStrategy, so a call reaches
 * views once: at once if a view is attached, or on replay to the next view that attaches if none
 * is.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements AddAvatarView itself so it can be used wherever an AddAvatarView is expected. It
 * declares no fields: the attached views live in the inherited mViews and the pending commands in
 * the inherited mViewCommands.
 */
public class AddAvatarView$$State extends MvpViewState<AddAvatarView> implements AddAvatarView
{

    @Override
    public void hideProgress()
    {
        // The command is built before any delivery so the call is recorded even when no view is
        // present to receive it now.
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        // beforeApply queues the command under its strategy before delivery. If a view throws
        // inside the loop below, afterApply never runs and the command stays queued.
        mViewCommands.beforeApply(onHideProgressCommand);
        // With mViews null or empty, both the loop and afterApply are skipped, which leaves the
        // command queued. For example, a call made with zero views attached is replayed once, to
        // the first view that attaches.
        if(mViews != null && !mViews.isEmpty())
        {
            // The call sits in the for-loop's update clause and the loop body is empty. Each step
            // casts the raw Iterator element to AddAvatarView and calls hideProgress on it, so
            // with two attached views both are called, in iteration order.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).hideProgress());
            // Reached only after every attached view has received the call. Under
            // OneExecutionStateStrategy this drops the command, so views attaching later do not
            // get it again.
            mViewCommands.afterApply(onHideProgressCommand);
        }
    }

    @Override
    public void showLoadAvatarError(String errorMessage)
    {
        // The message is captured in the command, so a replay passes exactly the value, null
        // included, that the attached views receive in the loop below.
        OnErrorLoadAvatarCommand onErrorLoadAvatarCommand = new OnErrorLoadAvatarCommand(errorMessage);
        mViewCommands.beforeApply(onErrorLoadAvatarCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showLoadAvatarError(errorMessage));
            mViewCommands.afterApply(onErrorLoadAvatarCommand);
        }
    }

    @Override
    public void showError(String message)
    {
        // This error path has its own command type, so a replay reaches showError and not
        // showLoadAvatarError, even though both carry one string.
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showError(message));
            mViewCommands.afterApply(onShowErrorCommand);
        }
    }

    @Override
    public void loadAvatar()
    {
        OnLoadAvatarCommand onLoadAvatarCommand = new OnLoadAvatarCommand();
        mViewCommands.beforeApply(onLoadAvatarCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).loadAvatar());
            mViewCommands.afterApply(onLoadAvatarCommand);
        }
    }

    @Override
    public void showProgress()
    {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).showProgress());
            mViewCommands.afterApply(onShowProgressCommand);
        }
    }

    @Override
    public void actionChooseImage()
    {
        OnActionChooseImageCommand onActionChooseImageCommand = new OnActionChooseImageCommand();
        mViewCommands.beforeApply(onActionChooseImageCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionChooseImage());
            mViewCommands.afterApply(onActionChooseImageCommand);
        }
    }

    @Override
    public void actionImageCapture()
    {
        OnActionImageCaptureCommand onActionImageCaptureCommand = new OnActionImageCaptureCommand();
        mViewCommands.beforeApply(onActionImageCaptureCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionImageCapture());
            mViewCommands.afterApply(onActionImageCaptureCommand);
        }
    }

    @Override
    public void actionSelectDialog()
    {
        OnActionSelectDialogCommand onActionSelectDialogCommand = new OnActionSelectDialogCommand();
        mViewCommands.beforeApply(onActionSelectDialogCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).actionSelectDialog());
            mViewCommands.afterApply(onActionSelectDialogCommand);
        }
    }

    @Override
    public void onSuccess(String avatarUri)
    {
        // avatarUri is kept in the command's result field, and apply hands that field back to
        // onSuccess when the command is replayed.
        OnSuccessCommand onSuccessCommand = new OnSuccessCommand(avatarUri);
        mViewCommands.beforeApply(onSuccessCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).onSuccess(avatarUri));
            mViewCommands.afterApply(onSuccessCommand);
        }
    }

    @Override
    public void onTimeout()
    {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).onTimeout());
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
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).hideError());
            mViewCommands.afterApply(onHideErrorCommand);
        }
    }

    @Override
    public void logout()
    {
        OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
        mViewCommands.beforeApply(onLogoutCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((AddAvatarView)iterator.next()).logout());
            mViewCommands.afterApply(onLogoutCommand);
        }
    }


    /**
     * Holds the argument of one onSuccess call. As a non-static inner class, each instance also
     * keeps a reference to the enclosing state object.
     */
    public class OnSuccessCommand extends ViewCommand<AddAvatarView>
    {

        /**
         * Public and final, set once in the constructor and read by apply, so a replay delivers
         * the value that was passed at call time.
         */
        public final String result;

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.onSuccess(result);
        }


        OnSuccessCommand(String avatarUri)
        {
            // The strategy class passed here decides whether the command is kept after delivery.
            // apply, not the tag string, decides which view method runs.
            super("onSuccess", OneExecutionStateStrategy.class);
            result = avatarUri;
        }
    }


    public class OnActionSelectDialogCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.actionSelectDialog();
        }


        OnActionSelectDialogCommand()
        {
            super("onActionSelectDialog", OneExecutionStateStrategy.class);
        }
    }


    public class OnActionImageCaptureCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.actionImageCapture();
        }


        OnActionImageCaptureCommand()
        {
            super("onActionImageCapture", OneExecutionStateStrategy.class);
        }
    }


    public class OnActionChooseImageCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.actionChooseImage();
        }


        OnActionChooseImageCommand()
        {
            super("onActionChooseImage", OneExecutionStateStrategy.class);
        }
    }


    public class OnLoadAvatarCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.loadAvatar();
        }


        OnLoadAvatarCommand()
        {
            super("onLoadAvatar", OneExecutionStateStrategy.class);
        }
    }


    /**
     * Carries the text for showLoadAvatarError. The constructor receives it as message and stores
     * it in errorMessage, which apply passes on unchanged.
     */
    public class OnErrorLoadAvatarCommand extends ViewCommand<AddAvatarView>
    {

        public final String errorMessage;

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.showLoadAvatarError(errorMessage);
        }


        OnErrorLoadAvatarCommand(String message)
        {
            super("onErrorLoadAvatar", OneExecutionStateStrategy.class);
            errorMessage = message;
        }
    }


    public class OnShowProgressCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.showProgress();
        }


        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.hideProgress();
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
        public void apply(AddAvatarView mvpView)
        {
            mvpView.showError(errorMessage);
        }


        OnShowErrorCommand(String message)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            errorMessage = message;
        }
    }


    public class OnHideErrorCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.hideError();
        }


        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }
    }


    public class OnTimeoutCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.onTimeout();
        }


        OnTimeoutCommand()
        {
            super("onTimeout", OneExecutionStateStrategy.class);
        }
    }


    /**
     * Carries no data. Like every command in this class, its constructor has no access modifier,
     * so only code in this package can create it.
     */
    public class OnLogoutCommand extends ViewCommand<AddAvatarView>
    {

        @Override
        public void apply(AddAvatarView mvpView)
        {
            mvpView.logout();
        }


        OnLogoutCommand()
        {
            super("onLogout", OneExecutionStateStrategy.class);
        }
    }

}
