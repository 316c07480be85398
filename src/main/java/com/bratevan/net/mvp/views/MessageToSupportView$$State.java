/*
 * Records every call made to the support-message screen's view interface as a command object and
 * forwards it to each attached view, so the screen's state survives views detaching and
 * reattaching. Each override builds a command and hands it to the inherited queue mViewCommands
 * through beforeApply. It then calls the same method on every view in mViews and finally calls
 * afterApply. Every command here uses AddToEndStrategy, so the queue keeps each call in order, and
 * a view attached later gets all of them replayed through the commands' apply methods.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Inherits mViews, the currently attached views, and mViewCommands, the command queue shared by
 * all methods below; implementing the view interface lets a presenter call this object as if it
 * were the view.
 */
public class MessageToSupportView$$State extends MvpViewState<com.bratevan.net.mvp.views.MessageToSupportView> implements com.bratevan.net.mvp.views.MessageToSupportView
{

    /**
     * Same shape as every override here: queue first, then deliver to live views, then afterApply.
     * With no view attached the command is queued and the method returns early; when a view
     * attaches, the library replays it through OnSendMessageCommand.apply.
     */
    @Override
    public void onSendMessage()
    {
        OnSendMessageCommand onSendMessageCommand = new OnSendMessageCommand();
        // Queueing happens before the empty check so that a call made while no view is attached is
        // still remembered for later replay.
        mViewCommands.beforeApply(onSendMessageCommand);

        // Returning here skips afterApply; under AddToEndStrategy that step leaves the queue
        // unchanged, so the only difference is that no live view is called.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // With several attached views each one receives the call, in the iteration order of
        // mViews.
        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onSendMessage();
        }

        // Lets the strategy adjust the queue after delivery; under AddToEndStrategy the command
        // stays queued, so this call is also replayed to views attached later.
        mViewCommands.afterApply(onSendMessageCommand);
    }

    /**
     * Two-argument error variant; its command keeps both title and error so that a replay shows
     * the same texts.
     */
    @Override
    public void onShowError(java.lang.String title, java.lang.String error)
    {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(title, error);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowError(title, error);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onShowEnterPhoneScreen()
    {
        OnShowEnterPhoneScreenCommand onShowEnterPhoneScreenCommand = new OnShowEnterPhoneScreenCommand();
        mViewCommands.beforeApply(onShowEnterPhoneScreenCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowEnterPhoneScreen();
        }

        mViewCommands.afterApply(onShowEnterPhoneScreenCommand);
    }

    /**
     * The command stores the list reference it was given; no copy is made here, so later changes
     * to that list are visible when the command is replayed.
     */
    @Override
    public void onShowSupportThemesScreen(java.util.List<com.bratevan.net.mvp.models.support.SupportSubject> prepareSupportSubjectList)
    {
        OnShowSupportThemesScreenCommand onShowSupportThemesScreenCommand = new OnShowSupportThemesScreenCommand(prepareSupportSubjectList);
        mViewCommands.beforeApply(onShowSupportThemesScreenCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowSupportThemesScreen(prepareSupportSubjectList);
        }

        mViewCommands.afterApply(onShowSupportThemesScreenCommand);
    }

    /**
     * Each toggle is queued separately, so calling with true and then false replays both in that
     * order, and a reattached view ends with the button disabled.
     */
    @Override
    public void onEnabledSendButton(boolean enabled)
    {
        OnEnabledSendButtonCommand onEnabledSendButtonCommand = new OnEnabledSendButtonCommand(enabled);
        mViewCommands.beforeApply(onEnabledSendButtonCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onEnabledSendButton(enabled);
        }

        mViewCommands.afterApply(onEnabledSendButtonCommand);
    }

    @Override
    public void onShowPrepareProcessing()
    {
        OnShowPrepareProcessingCommand onShowPrepareProcessingCommand = new OnShowPrepareProcessingCommand();
        mViewCommands.beforeApply(onShowPrepareProcessingCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowPrepareProcessing();
        }

        mViewCommands.afterApply(onShowPrepareProcessingCommand);
    }

    /**
     * Show and hide of the prepare-processing indicator are separate queued commands; replay runs
     * them in call order, so a reattached view ends in the state set by the last of these calls.
     */
    @Override
    public void onHidePrepareProcessing()
    {
        OnHidePrepareProcessingCommand onHidePrepareProcessingCommand = new OnHidePrepareProcessingCommand();
        mViewCommands.beforeApply(onHidePrepareProcessingCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onHidePrepareProcessing();
        }

        mViewCommands.afterApply(onHidePrepareProcessingCommand);
    }

    /**
     * The subject string is kept in OnFillSubjectCommand; each call adds one more command, so
     * repeated fills are all replayed, the latest one last.
     */
    @Override
    public void onFillSubject(java.lang.String subject)
    {
        OnFillSubjectCommand onFillSubjectCommand = new OnFillSubjectCommand(subject);
        mViewCommands.beforeApply(onFillSubjectCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onFillSubject(subject);
        }

        mViewCommands.afterApply(onFillSubjectCommand);
    }

    /**
     * The phone number is stored as given and passed unchanged to each view now and on replay.
     */
    @Override
    public void onFillPhoneNumber(java.lang.String phoneNumber)
    {
        OnFillPhoneNumberCommand onFillPhoneNumberCommand = new OnFillPhoneNumberCommand(phoneNumber);
        mViewCommands.beforeApply(onFillPhoneNumberCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onFillPhoneNumber(phoneNumber);
        }

        mViewCommands.afterApply(onFillPhoneNumberCommand);
    }

    @Override
    public void onShowProgress()
    {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    /**
     * Paired with onShowProgress: a show followed by a hide leaves both commands queued, and
     * replay runs them in that order.
     */
    @Override
    public void onHideProgress()
    {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    /**
     * Single-argument error overload; it is backed by OnShowError1Command, a class separate from
     * the two-argument OnShowErrorCommand because both overloads share one method name.
     */
    @Override
    public void onShowError(java.lang.String message)
    {
        OnShowError1Command onShowError1Command = new OnShowError1Command(message);
        mViewCommands.beforeApply(onShowError1Command);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowError1Command);
    }

    @Override
    public void onHideError()
    {
        OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    /**
     * Queued like the others, so a timeout reported while no view is attached still reaches the
     * view once it attaches.
     */
    @Override
    public void onTimeout()
    {
        OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MessageToSupportView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * Carries no data; apply repeats onHideError on whichever view the library passes in during
     * replay.
     */
    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnHideErrorCommand()
        {
            // The first argument is the tag identifying the command; the second is the strategy
            // class that decides how it enters and leaves the queue.
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onHideError();
        }
    }


    /**
     * Holds the arguments of the two-argument onShowError so apply can repeat the exact call.
     */
    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        public final java.lang.String title;
        public final java.lang.String error;


        OnShowErrorCommand(java.lang.String title, java.lang.String error)
        {
            super("onShowError", AddToEndStrategy.class);
            this.title = title;
            this.error = error;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowError(title, error);
        }
    }


    /**
     * Holds the flag from one onEnabledSendButton call; several instances with different flags can
     * sit in the queue together.
     */
    public class OnEnabledSendButtonCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        public final boolean enabled;


        OnEnabledSendButtonCommand(boolean enabled)
        {
            super("onEnabledSendButton", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onEnabledSendButton(enabled);
        }
    }


    public class OnShowPrepareProcessingCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnShowPrepareProcessingCommand()
        {
            super("onShowPrepareProcessing", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowPrepareProcessing();
        }
    }


    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onHideProgress();
        }
    }


    public class OnSendMessageCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnSendMessageCommand()
        {
            super("onSendMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onSendMessage();
        }
    }


    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnTimeoutCommand()
        {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onTimeout();
        }
    }


    public class OnShowSupportThemesScreenCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        /**
         * The same list reference that was passed to onShowSupportThemesScreen; apply hands it on
         * unchanged.
         */
        public final java.util.List<com.bratevan.net.mvp.models.support.SupportSubject> prepareSupportSubjectList;


        OnShowSupportThemesScreenCommand(java.util.List<com.bratevan.net.mvp.models.support.SupportSubject> prepareSupportSubjectList)
        {
            super("onShowSupportThemesScreen", AddToEndStrategy.class);
            this.prepareSupportSubjectList = prepareSupportSubjectList;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowSupportThemesScreen(prepareSupportSubjectList);
        }
    }


    /**
     * Command for the single-argument onShowError overload.
     */
    public class OnShowError1Command extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        public final java.lang.String message;


        OnShowError1Command(java.lang.String message)
        {
            // Uses the same tag as OnShowErrorCommand; AddToEndStrategy removes nothing by tag, so
            // commands of both classes accumulate side by side.
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowError(message);
        }
    }


    public class OnHidePrepareProcessingCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnHidePrepareProcessingCommand()
        {
            super("onHidePrepareProcessing", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onHidePrepareProcessing();
        }
    }


    public class OnFillSubjectCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        /**
         * Subject text captured at call time and given back to the view on replay.
         */
        public final java.lang.String subject;


        OnFillSubjectCommand(java.lang.String subject)
        {
            super("onFillSubject", AddToEndStrategy.class);
            this.subject = subject;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onFillSubject(subject);
        }
    }


    public class OnFillPhoneNumberCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        /**
         * Phone number text captured at call time and given back to the view on replay.
         */
        public final java.lang.String phoneNumber;


        OnFillPhoneNumberCommand(java.lang.String phoneNumber)
        {
            super("onFillPhoneNumber", AddToEndStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onFillPhoneNumber(phoneNumber);
        }
    }


    public class OnShowEnterPhoneScreenCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnShowEnterPhoneScreenCommand()
        {
            super("onShowEnterPhoneScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowEnterPhoneScreen();
        }
    }



    /**
     * Carries no data; each onShowProgress call adds one of these to the end of the queue.
     */
    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MessageToSupportView>
    {
        OnShowProgressCommand()
        {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MessageToSupportView view)
        {
            view.onShowProgress();
        }
    }



}
