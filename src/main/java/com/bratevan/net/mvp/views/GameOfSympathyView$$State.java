/*
 * Queues and forwards calls on the sympathy-game view, which shows voting profiles, the current
 * member, photos, adverts, progress and errors. Each method follows the same path: it builds a
 * command holding the arguments, passes it to mViewCommands.beforeApply, and returns early if no
 * view is attached. Otherwise it calls the method on every view and then afterApply. The commands
 * differ in tag and strategy: most use OneExecutionStateStrategy with the method name as tag, the
 * member commands share the tag MEMBER, and the advert commands share the tag ADS with
 * AddToEndSingleStrategy. Those choices decide what is replayed to a view that attaches later.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

public class GameOfSympathyView$$State extends MvpViewState<com.bratevan.net.mvp.views.GameOfSympathyView> implements com.bratevan.net.mvp.views.GameOfSympathyView
{
    @Override
    public void onGetVoteProfileRandom(List<User> userList)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnGetVoteProfileRandomCommand onGetVoteProfileRandomCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnGetVoteProfileRandomCommand(userList);
        // Under OneExecutionStateStrategy this list is queued here and removed again by
        // afterApply, so views that attach later do not get it; if no view is attached yet, the
        // early return leaves it queued until one attaches.
        mViewCommands.beforeApply(onGetVoteProfileRandomCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onGetVoteProfileRandom(userList);
        }

        mViewCommands.afterApply(onGetVoteProfileRandomCommand);
    }

    @Override
    public void onGetVoteProfile(User user)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnGetVoteProfileCommand onGetVoteProfileCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnGetVoteProfileCommand(user);
        // This command is tagged MEMBER but uses AddToEndStrategy, so every profile passed here
        // stays in the queue and is replayed in order, unlike the single-entry member commands.
        mViewCommands.beforeApply(onGetVoteProfileCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onGetVoteProfile(user);
        }

        mViewCommands.afterApply(onGetVoteProfileCommand);
    }

    @Override
    public void onNextMember(User user, boolean first, boolean prev)
    {
        // first and prev are stored and forwarded in that order; the view interface names them
        // askVotingForLikeAlso and increasePosition.
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnNextMemberCommand onNextMemberCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnNextMemberCommand(user, first, prev);
        mViewCommands.beforeApply(onNextMemberCommand);

        // The check covers both a missing views list and an empty one.
        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onNextMember(user, first, prev);
        }

        mViewCommands.afterApply(onNextMemberCommand);
    }

    @Override
    public void onEmptyResult(String title, String message)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnEmptyResultCommand onEmptyResultCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnEmptyResultCommand(title, message);
        // Header and description travel together in one command, so replay shows them as a pair.
        mViewCommands.beforeApply(onEmptyResultCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onEmptyResult(title, message);
        }

        mViewCommands.afterApply(onEmptyResultCommand);
    }

    @Override
    public void onFirstLoad()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnFirstLoadCommand onFirstLoadCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnFirstLoadCommand();
        // Because this command runs once, a view that attaches after it was delivered live does
        // not receive onFirstLoad again.
        mViewCommands.beforeApply(onFirstLoadCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onFirstLoad();
        }

        mViewCommands.afterApply(onFirstLoadCommand);
    }

    @Override
    public void onPhotoSelected(int position)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnPhotoSelectedCommand onPhotoSelectedCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnPhotoSelectedCommand(position);
        // The position is an int passed straight through; nothing here checks its range, so bounds
        // are left to the view.
        mViewCommands.beforeApply(onPhotoSelectedCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onPhotoSelected(position);
        }

        mViewCommands.afterApply(onPhotoSelectedCommand);
    }

    @Override
    public void onRefreshAds()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnRefreshAdsCommand onRefreshAdsCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnRefreshAdsCommand();
        // Refresh requests are one-shot: afterApply drops this command once the attached views
        // have handled it.
        mViewCommands.beforeApply(onRefreshAdsCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onRefreshAds();
        }

        mViewCommands.afterApply(onRefreshAdsCommand);
    }

    @Override
    public void showAdvertising(AdWrapper adWrapper)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.ShowAdvertisingCommand showAdvertisingCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.ShowAdvertisingCommand(adWrapper);
        // Show and hide advertising both use tag ADS with AddToEndSingleStrategy; each keeps one
        // queued entry of its own type, so a later view is replayed the most recent advert
        // wrapper.
        mViewCommands.beforeApply(showAdvertisingCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.showAdvertising(adWrapper);
        }

        // Under AddToEndSingleStrategy the entry stays queued here, which is what lets a later
        // view still receive the advert.
        mViewCommands.afterApply(showAdvertisingCommand);
    }

    @Override
    public void onHideAdvertising()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideAdvertisingCommand onHideAdvertisingCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideAdvertisingCommand();
        // Hiding adds its own ADS entry, so whether a later view ends up with the advert shown or
        // hidden follows the order of the queued show and hide entries.
        mViewCommands.beforeApply(onHideAdvertisingCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onHideAdvertising();
        }

        mViewCommands.afterApply(onHideAdvertisingCommand);
    }

    @Override
    public void updateAdsDebugInformation(String information)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.UpdateAdsDebugInformationCommand updateAdsDebugInformationCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.UpdateAdsDebugInformationCommand(information);
        // Debug text is dispatched once, and the string is not kept for later views after
        // afterApply runs.
        mViewCommands.beforeApply(updateAdsDebugInformationCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.updateAdsDebugInformation(information);
        }

        mViewCommands.afterApply(updateAdsDebugInformationCommand);
    }

    @Override
    public void onShowProgress()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnShowProgressCommand onShowProgressCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnShowProgressCommand();
        // Progress commands here use OneExecutionStateStrategy, so an attached view sees them live
        // and a later view does not have them replayed.
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideProgressCommand onHideProgressCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    @Override
    public void onShowError(String message)
    {
        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnShowErrorCommand onShowErrorCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnShowErrorCommand(message);
        // An error shown while no view is attached waits in the queue and is shown to the first
        // view that attaches.
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
    }

    @Override
    public void onHideError()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideErrorCommand onHideErrorCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnHideErrorCommand();
        mViewCommands.beforeApply(onHideErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    @Override
    public void onTimeout()
    {

        com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnTimeoutCommand onTimeoutCommand = new com.bratevan.net.mvp.views.GameOfSympathyView$$State.OnTimeoutCommand();
        // Timeouts are one-shot, like the other status commands in this class.
        mViewCommands.beforeApply(onTimeoutCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.GameOfSympathyView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnTimeoutCommand()
        {
            // beforeApply and afterApply act on the strategy passed here for this command; it
            // matches the OneExecutionStateStrategy default on the interface.
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onTimeout();
        }
    }

    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnHideErrorCommand()
        {
            // Hiding the error is also one-shot, so it does not cancel a queued onShowError; the
            // two are separate queue entries applied in order.
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onHideError();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        /**
         * Held for the single delivery; once the command is applied and removed, the message is no
         * longer reachable through the queue.
         */
        public final String message;

        OnShowErrorCommand(String message)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onShowError(message);
        }
    }

    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onHideProgress();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnShowProgressCommand()
        {
            // Follows the same pattern as the progress-hide command: dispatched once, then dropped
            // by afterApply.
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onShowProgress();
        }
    }

    public class UpdateAdsDebugInformationCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        public final String information;

        UpdateAdsDebugInformationCommand(String information)
        {
            super("updateAdsDebugInformation", OneExecutionStateStrategy.class);
            this.information = information;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.updateAdsDebugInformation(information);
        }
    }

    public class OnHideAdvertisingCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnHideAdvertisingCommand()
        {
            // The tag is ADS rather than the method name and is shared with
            // ShowAdvertisingCommand, matching the tag on the interface annotations.
            super("ADS", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onHideAdvertising();
        }
    }

    public class ShowAdvertisingCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        /**
         * The advert wrapper is kept for replay while this entry remains queued.
         */
        public final AdWrapper adWrapper;

        ShowAdvertisingCommand(AdWrapper adWrapper)
        {
            super("ADS", AddToEndSingleStrategy.class);
            this.adWrapper = adWrapper;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            // The replayed advert uses the same wrapper object that was passed to the original
            // call.
            view.showAdvertising(adWrapper);
        }
    }

    public class OnRefreshAdsCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnRefreshAdsCommand()
        {
            // A refresh requested while no view is attached runs once when a view attaches.
            super("onRefreshAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onRefreshAds();
        }
    }

    public class OnPhotoSelectedCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        /**
         * The position is taken at call time and delivered once.
         */
        public final int position;

        OnPhotoSelectedCommand(int position)
        {
            super("onPhotoSelected", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onPhotoSelected(position);
        }
    }

    public class OnFirstLoadCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        OnFirstLoadCommand()
        {
            super("onFirstLoad", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onFirstLoad();
        }
    }

    public class OnEmptyResultCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        public final String title;
        public final String message;

        OnEmptyResultCommand(String title, String message)
        {
            // The tag MEMBER groups this command with the other member-display commands declared
            // on the interface.
            super("MEMBER", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            // title and message map by position to the interface's header and description
            // parameters.
            view.onEmptyResult(title, message);
        }
    }

    public class OnNextMemberCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        /**
         * user, first and prev are final and set once, so replay repeats exactly the arguments of
         * the original call.
         */
        public final User user;
        public final boolean first;
        public final boolean prev;

        OnNextMemberCommand(User user, boolean first, boolean prev)
        {
            super("MEMBER", AddToEndSingleStrategy.class);
            this.user = user;
            this.first = first;
            this.prev = prev;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            // Replay calls onNextMember with the stored values in the same positional order as the
            // live call.
            view.onNextMember(user, first, prev);
        }
    }

    public class OnGetVoteProfileCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        public final User user;

        OnGetVoteProfileCommand(User user)
        {
            // Unlike the other MEMBER commands, this one uses AddToEndStrategy, matching its
            // interface annotation, so repeated calls accumulate in the queue.
            super("MEMBER", AddToEndStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            // Forwards the stored user to one view; under AddToEndStrategy this runs for every
            // queued profile on replay.
            view.onGetVoteProfile(user);
        }
    }

    public class OnGetVoteProfileRandomCommand extends ViewCommand<com.bratevan.net.mvp.views.GameOfSympathyView>
    {
        /**
         * Only the list reference is stored, so changes made to that list before the command is
         * applied show up in what the view receives.
         */
        public final List<User> userList;

        OnGetVoteProfileRandomCommand(List<User> userList)
        {
            // The tag is the method name and the strategy is OneExecutionStateStrategy, the
            // default declared on the interface.
            super("onGetVoteProfileRandom", OneExecutionStateStrategy.class);
            this.userList = userList;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.GameOfSympathyView view)
        {
            view.onGetVoteProfileRandom(userList);
        }
    }
}
