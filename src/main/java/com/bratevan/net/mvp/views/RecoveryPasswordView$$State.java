/*
 * Relays a password-recovery presenter's results to every attached RecoveryPasswordView. Each
 * method wraps its arguments in a command, passes it to the shared mViewCommands queue through
 * beforeApply, calls the same method on each view in mViews, then calls afterApply. Every command
 * except onErrorEmail uses OneExecutionStateStrategy. Such a command is queued in beforeApply and
 * removed in afterApply, so it reaches a view once: right away or, if none is attached, on the
 * next attach. onErrorEmail uses SkipStrategy and reaches only the views attached at the moment of
 * the call.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class RecoveryPasswordView$$State extends MvpViewState<com.bratevan.net.mvp.views.RecoveryPasswordView> implements com.bratevan.net.mvp.views.RecoveryPasswordView
{
    @Override
    public void onSuccess(String message)
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnSuccessCommand onSuccessCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnSuccessCommand(message);
        // Must run before the view loop. Under OneExecutionStateStrategy this appends the command
        // to the queue, so it exists there even when no view is attached and the method returns
        // early.
        mViewCommands.beforeApply(onSuccessCommand);

        // This early return keeps a one-shot command alive, because afterApply, which would remove
        // it, is skipped. For example, onSuccess(msg) sent while the screen is detached stays
        // queued and runs once when a view attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Each view in mViews gets the call directly; none of these go through apply, which serves
        // replay.
        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onSuccess(message);
        }

        // Reached only after at least one view got the call. For OneExecutionStateStrategy this
        // removes the command, so a view attaching later never sees this success again.
        mViewCommands.afterApply(onSuccessCommand);
    }

    @Override
    public void onNotFound(String message)
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnNotFoundCommand onNotFoundCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnNotFoundCommand(message);
        mViewCommands.beforeApply(onNotFoundCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onNotFound(message);
        }

        mViewCommands.afterApply(onNotFoundCommand);
    }

    @Override
    public void onErrorEmail(String error)
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnErrorEmailCommand onErrorEmailCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnErrorEmailCommand(error);
        mViewCommands.beforeApply(onErrorEmailCommand);

        // For onErrorEmail, beforeApply queued nothing, so returning here drops the error: with no
        // view attached it is shown to no one, now or later.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onErrorEmail(error);
        }

        mViewCommands.afterApply(onErrorEmailCommand);
    }

    @Override
    public void onClearAllError()
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnClearAllErrorCommand onClearAllErrorCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnClearAllErrorCommand();
        mViewCommands.beforeApply(onClearAllErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onClearAllError();
        }

        mViewCommands.afterApply(onClearAllErrorCommand);
    }

    @Override
    public void onShowProgress()
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnShowProgressCommand();
        // Showing and hiding progress both run once. With no view attached, onShowProgress
        // followed by onHideProgress leaves two queued commands, and an attaching view gets show
        // then hide, ending with progress hidden.
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress()
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message)
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnShowErrorCommand(message);
        // Errors and timeouts follow the same one-shot rule. Two onShowError calls while detached
        // queue both, and the attaching view gets each message in turn.
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError()
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout()
    {
        com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.RecoveryPasswordView$$State.OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.RecoveryPasswordView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        OnTimeoutCommand()
        {
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onHideError();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        /**
         * Captured at call time, so a deferred replay passes the same text the presenter sent.
         */
        public final String message;

        OnShowErrorCommand(String message)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onShowProgress();
        }
    }

    public class OnClearAllErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        OnClearAllErrorCommand()
        {
            // If onErrorEmail and then onClearAllError are both sent while detached, only the
            // clear is queued and replayed, since the Skip command was never stored.
            super("onClearAllError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onClearAllError();
        }
    }

    public class OnErrorEmailCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        /**
         * Stored like the other arguments, though under SkipStrategy this command never enters the
         * queue.
         */
        public final String error;

        OnErrorEmailCommand(String error)
        {
            // The queue never holds this command, so replay never calls its apply; the view gets
            // the error only from the direct loop in onErrorEmail.
            super("onErrorEmail", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onErrorEmail(error);
        }
    }

    public class OnNotFoundCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        public final String message;

        OnNotFoundCommand(String message)
        {
            super("onNotFound", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            mvpView.onNotFound(message);
        }
    }

    public class OnSuccessCommand extends ViewCommand<com.bratevan.net.mvp.views.RecoveryPasswordView>
    {
        public final String message;

        OnSuccessCommand(String message)
        {
            super("onSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.RecoveryPasswordView mvpView)
        {
            // Called during replay on attach. The queue then removes this command, so a later
            // attach does not show the success message again.
            mvpView.onSuccess(message);
        }
    }
}
