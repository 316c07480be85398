/*
 * Stands between a presenter and every attached ProfileContextDialogView. Each interface method
 * wraps its arguments in a command, hands it to the shared mViewCommands queue through
 * beforeApply, calls the same method on each view in mViews, then calls afterApply. Replay on
 * attach goes through each command's apply, which repeats the call with the stored arguments.
 * Neither strategy used here removes a command once it is queued. A presenter that toggles
 * favourites or likes many times therefore replays every toggle to a newly attached view.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

/**
 * ViewState for ProfileContextDialogView. onShowProgress, onHideProgress, onShowError, onHideError
 * and onTimeout come through ParentMvpView. onViewProfile, onSendFriend, onSendGift and
 * onCopyMemberId use SkipStrategy: they reach only the views attached now and are never replayed.
 * Every other command uses AddToEndStrategy and is replayed in order to each view that attaches.
 */
public class ProfileContextDialogView$$State extends MvpViewState<com.bratevan.net.mvp.views.ProfileContextDialogView> implements com.bratevan.net.mvp.views.ProfileContextDialogView
{
    @Override
    public void onShowContextMenu(boolean withItemShowImageMessages)
    {
        // The flag is copied into the command, so a replay to a later view shows the menu with the
        // same withItemShowImageMessages value as this call.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowContextMenuCommand onShowContextMenuCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowContextMenuCommand(withItemShowImageMessages);
        // Appends the command to the history before any view sees it, so it is kept even when no
        // view is attached and the method returns below.
        mViewCommands.beforeApply(onShowContextMenuCommand);

        // No attached view: the call ends here and only the queued copy remains. afterApply is
        // skipped, which under AddToEndStrategy changes nothing.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Iterates the live mViews set. Each view gets a direct call, not the command's apply,
        // which the queue uses for replay.
        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onShowContextMenu(withItemShowImageMessages);
        }

        // AddToEndStrategy does nothing after apply, so the command stays in the history for
        // future attaches.
        mViewCommands.afterApply(onShowContextMenuCommand);
    }

    @Override
    public void onShowComplaintContextMenu(ArrayList<String> mComplaints)
    {
        // The command keeps the caller's list reference, not a copy, so items added to mComplaints
        // after this call also appear when the menu is replayed to a new view.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowComplaintContextMenuCommand onShowComplaintContextMenuCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowComplaintContextMenuCommand(mComplaints);
        mViewCommands.beforeApply(onShowComplaintContextMenuCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onShowComplaintContextMenu(mComplaints);
        }

        mViewCommands.afterApply(onShowComplaintContextMenuCommand);
    }

    @Override
    public void onViewProfile(int memberId)
    {
        // Example: onViewProfile(42) while no view is attached returns at the check below, because
        // SkipStrategy stored nothing. The call is then gone, and a view attaching afterwards
        // never opens that profile.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnViewProfileCommand onViewProfileCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnViewProfileCommand(memberId);
        mViewCommands.beforeApply(onViewProfileCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onViewProfile(memberId);
        }

        mViewCommands.afterApply(onViewProfileCommand);
    }

    @Override
    public void onFavorites(boolean status)
    {
        // Each favourite change is queued separately. onFavorites(true) then onFavorites(false)
        // leaves both commands, and a view that attaches later receives true and then false, so it
        // ends showing false.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnFavoritesCommand onFavoritesCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnFavoritesCommand(status);
        mViewCommands.beforeApply(onFavoritesCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onFavorites(status);
        }

        mViewCommands.afterApply(onFavoritesCommand);
    }

    @Override
    public void onLike(boolean handle)
    {
        // Same replay rule as onFavorites: every earlier handle value is applied in order, and a
        // newly attached view is left with the last one sent.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnLikeCommand onLikeCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnLikeCommand(handle);
        mViewCommands.beforeApply(onLikeCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onLike(handle);
        }

        mViewCommands.afterApply(onLikeCommand);
    }

    @Override
    public void onSendComplain()
    {
        // onSendComplain and onConfirmComplain are separate queued commands, so a view attaching
        // later replays both steps in the order the presenter made them.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendComplainCommand onSendComplainCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendComplainCommand();
        mViewCommands.beforeApply(onSendComplainCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onSendComplain();
        }

        mViewCommands.afterApply(onSendComplainCommand);
    }

    @Override
    public void onConfirmComplain(String complain, int complainId)
    {
        // Both complain and complainId are stored in the command. A replay passes the same pair,
        // so the confirmation shown matches the complaint chosen at call time.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnConfirmComplainCommand onConfirmComplainCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnConfirmComplainCommand(complain, complainId);
        mViewCommands.beforeApply(onConfirmComplainCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onConfirmComplain(complain, complainId);
        }

        mViewCommands.afterApply(onConfirmComplainCommand);
    }

    @Override
    public void onBlockContact()
    {
        // There are no arguments to capture; the command alone records that onBlockContact
        // happened, and replay calls it again on each new view.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnBlockContactCommand onBlockContactCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnBlockContactCommand();
        mViewCommands.beforeApply(onBlockContactCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onBlockContact();
        }

        mViewCommands.afterApply(onBlockContactCommand);
    }

    @Override
    public void onConfirmBlockContact()
    {
        // This command is queued after any earlier onBlockContact, so a view that attaches replays
        // the block request and then its confirmation, in call order.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnConfirmBlockContactCommand onConfirmBlockContactCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnConfirmBlockContactCommand();
        mViewCommands.beforeApply(onConfirmBlockContactCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onConfirmBlockContact();
        }

        mViewCommands.afterApply(onConfirmBlockContactCommand);
    }

    @Override
    public void onSendFriend()
    {
        // SkipStrategy's beforeApply does not store this command. With no view attached
        // onSendFriend is lost; with views attached it runs once on each and leaves nothing in the
        // history.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendFriendCommand onSendFriendCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendFriendCommand();
        mViewCommands.beforeApply(onSendFriendCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onSendFriend();
        }

        mViewCommands.afterApply(onSendFriendCommand);
    }

    @Override
    public void onSendGift()
    {
        // Same one-time delivery as onSendFriend; a view that attaches afterwards does not repeat
        // the gift action.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendGiftCommand onSendGiftCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnSendGiftCommand();
        mViewCommands.beforeApply(onSendGiftCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onSendGift();
        }

        mViewCommands.afterApply(onSendGiftCommand);
    }

    @Override
    public void onCopyMemberId()
    {
        // Reaches only the views attached now; because the command is never stored, the copy
        // action is not repeated on each attach.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnCopyMemberIdCommand onCopyMemberIdCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnCopyMemberIdCommand();
        mViewCommands.beforeApply(onCopyMemberIdCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onCopyMemberId();
        }

        mViewCommands.afterApply(onCopyMemberIdCommand);
    }

    @Override
    public void onShowMessageFilter()
    {
        // Unlike the three actions above, showing the message filter is queued and replayed on
        // each attach.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowMessageFilterCommand onShowMessageFilterCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowMessageFilterCommand();
        mViewCommands.beforeApply(onShowMessageFilterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onShowMessageFilter();
        }

        mViewCommands.afterApply(onShowMessageFilterCommand);
    }

    @Override
    public void onShowProgress()
    {
        // Progress, error and timeout calls from ParentMvpView all use AddToEndStrategy here.
        // onShowProgress followed by onHideProgress queues both, and a new view shows and then
        // hides progress in that order.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress()
    {
        // Queuing a hide does not remove the earlier show: both stay, and replay order decides the
        // final state.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message)
    {
        // The message text is captured in the command, so each replay shows the same error string.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError()
    {
        // With onShowError("a") then onHideError queued, an attaching view gets the error and then
        // the hide, ending with no error shown.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout()
    {
        // A timeout is queued like the rest, so every view that attaches later also receives it,
        // once for each onTimeout call made.
        com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.ProfileContextDialogView$$State.OnTimeoutCommand();
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.bratevan.net.mvp.views.ProfileContextDialogView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnTimeoutCommand()
        {
            // The first argument is the command's tag, the method name. The second picks the
            // strategy class that mViewCommands uses in beforeApply and afterApply.
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            // Runs when the stored history is replayed to a view; direct calls go through the loop
            // in onTimeout instead.
            mvpView.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnHideErrorCommand()
        {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onHideError();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        /**
         * Final and set once in the constructor, so the replayed argument stays the one given at
         * call time.
         */
        public final String message;

        OnShowErrorCommand(String message)
        {
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnShowProgressCommand()
        {
            super("onShowProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onShowProgress();
        }
    }

    public class OnShowMessageFilterCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnShowMessageFilterCommand()
        {
            // AddToEndStrategy, like the menus, so repeated onShowMessageFilter calls pile up and
            // each one is replayed.
            super("onShowMessageFilter", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onShowMessageFilter();
        }
    }

    public class OnCopyMemberIdCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnCopyMemberIdCommand()
        {
            // Replacing SkipStrategy here with a queuing strategy would make every newly attached
            // view copy the member id again.
            super("onCopyMemberId", SkipStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onCopyMemberId();
        }
    }

    public class OnSendGiftCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnSendGiftCommand()
        {
            super("onSendGift", SkipStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onSendGift();
        }
    }

    public class OnSendFriendCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnSendFriendCommand()
        {
            super("onSendFriend", SkipStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onSendFriend();
        }
    }

    public class OnConfirmBlockContactCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnConfirmBlockContactCommand()
        {
            super("onConfirmBlockContact", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onConfirmBlockContact();
        }
    }

    public class OnBlockContactCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnBlockContactCommand()
        {
            super("onBlockContact", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onBlockContact();
        }
    }

    public class OnConfirmComplainCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        public final String complain;
        public final int complainId;

        OnConfirmComplainCommand(String complain, int complainId)
        {
            // Tag and strategy match the annotation on the interface method. Replay passes
            // complain then complainId, in the same order as the direct call.
            super("onConfirmComplain", AddToEndStrategy.class);
            this.complain = complain;
            this.complainId = complainId;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onConfirmComplain(complain, complainId);
        }
    }

    public class OnSendComplainCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        OnSendComplainCommand()
        {
            super("onSendComplain", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onSendComplain();
        }
    }

    public class OnLikeCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        /**
         * Each queued OnLikeCommand keeps its own handle value, so replay reproduces each like
         * call as it was made.
         */
        public final boolean handle;

        OnLikeCommand(boolean handle)
        {
            super("onLike", AddToEndStrategy.class);
            this.handle = handle;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onLike(handle);
        }
    }

    public class OnFavoritesCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        public final boolean status;

        OnFavoritesCommand(boolean status)
        {
            super("onFavorites", AddToEndStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onFavorites(status);
        }
    }

    public class OnViewProfileCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        public final int memberId;

        OnViewProfileCommand(int memberId)
        {
            super("onViewProfile", SkipStrategy.class);
            this.memberId = memberId;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onViewProfile(memberId);
        }
    }

    public class OnShowComplaintContextMenuCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        public final ArrayList<String> list;

        OnShowComplaintContextMenuCommand(ArrayList<String> list)
        {
            super("onShowComplaintContextMenu", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            // Replays with the stored list. If the caller emptied that list after the call, the
            // replayed menu is empty.
            mvpView.onShowComplaintContextMenu(list);
        }
    }

    public class OnShowContextMenuCommand extends ViewCommand<com.bratevan.net.mvp.views.ProfileContextDialogView>
    {
        /**
         * Read at replay time in apply, so a view attached later opens the menu in the mode first
         * requested. A later onShowContextMenu call adds another command rather than replacing
         * this one.
         */
        public final boolean withItemShowImageMessages;

        OnShowContextMenuCommand(boolean withItemShowImageMessages)
        {
            super("onShowContextMenu", AddToEndStrategy.class);
            this.withItemShowImageMessages = withItemShowImageMessages;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.ProfileContextDialogView mvpView)
        {
            mvpView.onShowContextMenu(withItemShowImageMessages);
        }
    }
}
