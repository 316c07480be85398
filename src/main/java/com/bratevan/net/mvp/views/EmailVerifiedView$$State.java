/*
 * Queues and forwards each call on the email-verification view, such as progress, error,
 * send-button and timeout updates. Each method wraps its call and arguments in a command and
 * registers it with mViewCommands.beforeApply. It returns if no view is attached; otherwise it
 * invokes the same method on every view in mViews and then calls afterApply. Every command here
 * uses AddToEndStrategy, so the queue keeps all of them in call order. A view that attaches later
 * therefore replays, for example, show-progress followed by hide-progress rather than only the
 * final state.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class EmailVerifiedView$$State extends MvpViewState<com.bratevan.net.mvp.views.EmailVerifiedView> implements com.bratevan.net.mvp.views.EmailVerifiedView
{
    @Override
    public void onChangeEmail()
    {

        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnChangeEmailCommand onChangeEmailCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnChangeEmailCommand();
        // Registering the command first means it is kept even if the loop below never runs.
        mViewCommands.beforeApply(onChangeEmailCommand);

        // mViews may be null or empty while no view is attached; returning here skips afterApply,
        // but the command already sits in the queue.
        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onChangeEmail();
        }

        // Called only after every attached view has handled the call.
        mViewCommands.afterApply(onChangeEmailCommand);
    }

    @Override
    public void onSendVerificationEmail(String message)
    {
        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnSendVerificationEmailCommand onSendVerificationEmailCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnSendVerificationEmailCommand(message);
        // The message is captured before dispatch, so the same text reaches both the current views
        // and later replays.
        mViewCommands.beforeApply(onSendVerificationEmailCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onSendVerificationEmail(message);
        }

        mViewCommands.afterApply(onSendVerificationEmailCommand);
    }

    @Override
    public void onChangeEnabledButtonSend(boolean enabled)
    {
        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnChangeEnabledButtonSendCommand onChangeEnabledButtonSendCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnChangeEnabledButtonSendCommand(enabled);
        // Each toggle adds a new entry, so a sequence such as false then true is replayed as two
        // calls that end with the button enabled.
        mViewCommands.beforeApply(onChangeEnabledButtonSendCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onChangeEnabledButtonSend(enabled);
        }

        mViewCommands.afterApply(onChangeEnabledButtonSendCommand);
    }

    @Override
    public void onShowProgress()
    {

        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress()
    {

        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnHideProgressCommand();
        // Show and hide progress are separate commands that both stay queued; the view's state
        // after replay depends on their order in the queue.
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message)
    {
        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnShowErrorCommand(message);
        // The error text is queued with the command; a later onHideError adds its own entry rather
        // than removing this one.
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError()
    {

        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout()
    {

        com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.EmailVerifiedView$$State.OnTimeoutCommand();
        // Like the other calls here, a timeout is queued for every later view, not only delivered
        // once.
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.EmailVerifiedView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnChangeEmailCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        OnChangeEmailCommand()
        {
            // The tag is the method name; under AddToEndStrategy this command is not removed from
            // the queue after being applied.
            super("onChangeEmail", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            // apply is the replay path: it repeats the original call on one view without going
            // through beforeApply again.
            view.onChangeEmail();
        }
    }

    public class OnSendVerificationEmailCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        /**
         * A final field read by apply, so replay uses the message given at call time.
         */
        public final String message;

        OnSendVerificationEmailCommand(String message)
        {
            super("onSendVerificationEmail", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onSendVerificationEmail(message);
        }
    }

    public class OnChangeEnabledButtonSendCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        /**
         * A primitive flag stored by value, so later changes at the call site cannot affect
         * replay.
         */
        public final boolean enabled;

        OnChangeEnabledButtonSendCommand(boolean enabled)
        {
            super("onChangeEnabledButtonSend", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onChangeEnabledButtonSend(enabled);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        OnShowProgressCommand()
        {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        public final String message;

        OnShowErrorCommand(String message)
        {
            // Follows the same tag and strategy pattern as the other commands, so errors are kept
            // in the queue alongside progress commands.
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        OnHideErrorCommand()
        {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.EmailVerifiedView>
    {
        OnTimeoutCommand()
        {
            // Carries no data, so each timeout call adds an identical entry to the queue.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.EmailVerifiedView view)
        {
            view.onTimeout();
        }
    }
}
