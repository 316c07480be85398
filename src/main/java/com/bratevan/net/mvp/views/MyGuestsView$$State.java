/*
 * Records calls made to the guests-list view interface and forwards them to every attached view,
 * keeping a command queue so that a view attaching later is brought up to date. Each override
 * queues its command through beforeApply, delivers it to each view in mViews, then calls
 * afterApply, and skips the last two steps when no view is attached. Most commands use
 * OneExecutionStateStrategy, which drops a command once delivered. The exceptions are
 * onSuccessLoad, which uses AddToEndSingleStrategy and keeps only its latest call, and
 * onEmptyResult, which uses SingleStateStrategy and clears the queue before adding itself.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

public class MyGuestsView$$State extends MvpViewState<com.bratevan.net.mvp.views.MyGuestsView> implements com.bratevan.net.mvp.views.MyGuestsView
{

    /**
     * SingleStateStrategy empties the whole queue before adding this command, so pending commands
     * such as an onGetItems queued while detached are discarded. A reattached view then sees only
     * the empty result and whatever is called after it.
     */
    @Override
    public void onEmptyResult(java.lang.String title, java.lang.String message)
    {
        OnEmptyResultCommand onEmptyResultCommand = new OnEmptyResultCommand(title, message);
        mViewCommands.beforeApply(onEmptyResultCommand);

        // With no view attached, returning here skips afterApply, so the command stays queued;
        // that is what lets one-shot commands reach a view that attaches later.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onEmptyResult(title, message);
        }

        mViewCommands.afterApply(onEmptyResultCommand);
    }

    /**
     * AddToEndSingleStrategy removes the earlier onSuccessLoad command before adding this one, so
     * calls with true and then false leave a single queued command with nextPage false. It is not
     * removed after delivery, so each reattached view receives it again.
     */
    @Override
    public void onSuccessLoad(boolean nextPage)
    {
        OnSuccessLoadCommand onSuccessLoadCommand = new OnSuccessLoadCommand(nextPage);
        mViewCommands.beforeApply(onSuccessLoadCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onSuccessLoad(nextPage);
        }

        mViewCommands.afterApply(onSuccessLoadCommand);
    }

    /**
     * One-shot: delivered now and dropped in afterApply, or, if no view is attached, kept until a
     * view attaches and dropped after that delivery. The list reference is stored as given.
     */
    @Override
    public void onGetItems(java.util.List<java.lang.Object> objectList)
    {
        OnGetItemsCommand onGetItemsCommand = new OnGetItemsCommand(objectList);
        mViewCommands.beforeApply(onGetItemsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onGetItems(objectList);
        }

        mViewCommands.afterApply(onGetItemsCommand);
    }

    /**
     * Delivered once, so a view that attaches after this call has reached a view does not receive
     * the clear again.
     */
    @Override
    public void onClear()
    {
        OnClearCommand onClearCommand = new OnClearCommand();
        mViewCommands.beforeApply(onClearCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onClear();
        }

        mViewCommands.afterApply(onClearCommand);
    }

    /**
     * If no view is attached the request waits in the queue and runs when one attaches; after any
     * delivery it is removed, so later reattachments do not open the profile again.
     */
    @Override
    public void onStartProfileActivity(com.bratevan.net.mvp.models.user.User user)
    {
        OnStartProfileActivityCommand onStartProfileActivityCommand = new OnStartProfileActivityCommand(user);
        mViewCommands.beforeApply(onStartProfileActivityCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onStartProfileActivity(user);
        }

        mViewCommands.afterApply(onStartProfileActivityCommand);
    }

    @Override
    public void onSetGuestAsViewed()
    {
        OnSetGuestAsViewedCommand onSetGuestAsViewedCommand = new OnSetGuestAsViewedCommand();
        mViewCommands.beforeApply(onSetGuestAsViewedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onSetGuestAsViewed();
        }

        mViewCommands.afterApply(onSetGuestAsViewedCommand);
    }

    /**
     * Both the flag and the user are captured together, so a queued call replays exactly the pair
     * given here.
     */
    @Override
    public void onSetFavorite(boolean favorite, com.bratevan.net.mvp.models.user.User user)
    {
        OnSetFavoriteCommand onSetFavoriteCommand = new OnSetFavoriteCommand(favorite, user);
        mViewCommands.beforeApply(onSetFavoriteCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onSetFavorite(favorite, user);
        }

        mViewCommands.afterApply(onSetFavoriteCommand);
    }

    /**
     * The user reference is stored in OnRemoveCommand and passed unchanged to each view.
     */
    @Override
    public void onRemove(com.bratevan.net.mvp.models.user.User user)
    {
        OnRemoveCommand onRemoveCommand = new OnRemoveCommand(user);
        mViewCommands.beforeApply(onRemoveCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onRemove(user);
        }

        mViewCommands.afterApply(onRemoveCommand);
    }

    @Override
    public void onRefreshAds()
    {
        OnRefreshAdsCommand onRefreshAdsCommand = new OnRefreshAdsCommand();
        mViewCommands.beforeApply(onRefreshAdsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onRefreshAds();
        }

        mViewCommands.afterApply(onRefreshAdsCommand);
    }

    /**
     * The url string is only stored and passed on; nothing here inspects its content.
     */
    @Override
    public void onOwnBannerActionUrl(java.lang.String url)
    {
        OnOwnBannerActionUrlCommand onOwnBannerActionUrlCommand = new OnOwnBannerActionUrlCommand(url);
        mViewCommands.beforeApply(onOwnBannerActionUrlCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onOwnBannerActionUrl(url);
        }

        mViewCommands.afterApply(onOwnBannerActionUrlCommand);
    }

    /**
     * The phone string is only stored and passed on, like the url in the call above.
     */
    @Override
    public void onOwnBannerActionPhone(java.lang.String phone)
    {
        OnOwnBannerActionPhoneCommand onOwnBannerActionPhoneCommand = new OnOwnBannerActionPhoneCommand(phone);
        mViewCommands.beforeApply(onOwnBannerActionPhoneCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onOwnBannerActionPhone(phone);
        }

        mViewCommands.afterApply(onOwnBannerActionPhoneCommand);
    }

    /**
     * One-shot like the other commands in this class: shown once, then dropped from the queue.
     */
    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard()
    {
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand onShowBuyAbonementScreenWithAdItemOnBoardCommand = new OnShowBuyAbonementScreenWithAdItemOnBoardCommand();
        mViewCommands.beforeApply(onShowBuyAbonementScreenWithAdItemOnBoardCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onShowBuyAbonementScreenWithAdItemOnBoard();
        }

        mViewCommands.afterApply(onShowBuyAbonementScreenWithAdItemOnBoardCommand);
    }

    /**
     * Because progress commands are dropped after delivery, a view attached later receives neither
     * a show nor a hide that already reached an earlier view.
     */
    @Override
    public void onShowProgress()
    {
        OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
        mViewCommands.beforeApply(onShowProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onShowProgress();
        }

        mViewCommands.afterApply(onShowProgressCommand);
    }

    @Override
    public void onHideProgress()
    {
        OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
        mViewCommands.beforeApply(onHideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onHideProgress();
        }

        mViewCommands.afterApply(onHideProgressCommand);
    }

    /**
     * Delivered once; an error shown to one view is not replayed to a view attached afterwards.
     */
    @Override
    public void onShowError(java.lang.String message)
    {
        OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
        mViewCommands.beforeApply(onShowErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onShowError(message);
        }

        mViewCommands.afterApply(onShowErrorCommand);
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

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onHideError();
        }

        mViewCommands.afterApply(onHideErrorCommand);
    }

    /**
     * One-shot: a timeout queued while detached reaches the next attaching view exactly once.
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

        for(com.bratevan.net.mvp.views.MyGuestsView view : mViews)
        {
            view.onTimeout();
        }

        mViewCommands.afterApply(onTimeoutCommand);
    }

    /**
     * Carries no data; apply repeats onTimeout on the view the library passes in during replay.
     */
    public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnTimeoutCommand()
        {
            // OneExecutionStateStrategy adds the command in beforeApply and removes it in
            // afterApply, after delivery.
            super("onTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onTimeout();
        }
    }


    public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnHideErrorCommand()
        {
            super("onHideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onHideError();
        }
    }


    public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        /**
         * Error text captured at call time for delivery to a view that attaches later.
         */
        public final java.lang.String message;


        OnShowErrorCommand(java.lang.String message)
        {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onShowError(message);
        }
    }


    public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnHideProgressCommand()
        {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onHideProgress();
        }
    }


    public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnShowProgressCommand()
        {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onShowProgress();
        }
    }


    public class OnShowBuyAbonementScreenWithAdItemOnBoardCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnShowBuyAbonementScreenWithAdItemOnBoardCommand()
        {
            super("onShowBuyAbonementScreenWithAdItemOnBoard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onShowBuyAbonementScreenWithAdItemOnBoard();
        }
    }


    public class OnOwnBannerActionPhoneCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        /**
         * Phone string kept for replay to a view that attaches later.
         */
        public final java.lang.String phone;


        OnOwnBannerActionPhoneCommand(java.lang.String phone)
        {
            super("onOwnBannerActionPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onOwnBannerActionPhone(phone);
        }
    }


    public class OnOwnBannerActionUrlCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        public final java.lang.String url;


        OnOwnBannerActionUrlCommand(java.lang.String url)
        {
            super("onOwnBannerActionUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onOwnBannerActionUrl(url);
        }
    }


    public class OnRefreshAdsCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnRefreshAdsCommand()
        {
            super("onRefreshAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onRefreshAds();
        }
    }


    public class OnRemoveCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        /**
         * User captured at call time; apply passes the same reference to the view.
         */
        public final com.bratevan.net.mvp.models.user.User user;


        OnRemoveCommand(com.bratevan.net.mvp.models.user.User user)
        {
            super("onRemove", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onRemove(user);
        }
    }


    public class OnSetFavoriteCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        /**
         * Favorite flag paired with user below; both come from a single onSetFavorite call.
         */
        public final boolean favorite;
        public final com.bratevan.net.mvp.models.user.User user;


        OnSetFavoriteCommand(boolean favorite, com.bratevan.net.mvp.models.user.User user)
        {
            super("onSetFavorite", OneExecutionStateStrategy.class);
            this.favorite = favorite;
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onSetFavorite(favorite, user);
        }
    }


    public class OnSetGuestAsViewedCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnSetGuestAsViewedCommand()
        {
            super("onSetGuestAsViewed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onSetGuestAsViewed();
        }
    }


    public class OnStartProfileActivityCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        public final com.bratevan.net.mvp.models.user.User user;


        OnStartProfileActivityCommand(com.bratevan.net.mvp.models.user.User user)
        {
            super("onStartProfileActivity", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onStartProfileActivity(user);
        }
    }


    public class OnClearCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        OnClearCommand()
        {
            super("onClear", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onClear();
        }
    }


    public class OnGetItemsCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        /**
         * The list reference from onGetItems, handed unchanged to the view in apply.
         */
        public final java.util.List<java.lang.Object> objectList;


        OnGetItemsCommand(java.util.List<java.lang.Object> objectList)
        {
            // One-shot, so if no view is attached the items wait until one attaches and are
            // dropped after that delivery.
            super("onGetItems", OneExecutionStateStrategy.class);
            this.objectList = objectList;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onGetItems(objectList);
        }
    }


    /**
     * The only command in this class that survives delivery; at most one instance stays queued.
     */
    public class OnSuccessLoadCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        public final boolean nextPage;


        OnSuccessLoadCommand(boolean nextPage)
        {
            // AddToEndSingleStrategy drops the earlier onSuccessLoad command before appending this
            // one.
            super("onSuccessLoad", AddToEndSingleStrategy.class);
            this.nextPage = nextPage;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onSuccessLoad(nextPage);
        }
    }


    /**
     * Title and message captured so a reattached view shows the same empty-result texts.
     */
    public class OnEmptyResultCommand extends ViewCommand<com.bratevan.net.mvp.views.MyGuestsView>
    {
        public final java.lang.String title;
        public final java.lang.String message;


        OnEmptyResultCommand(java.lang.String title, java.lang.String message)
        {
            // SingleStateStrategy clears every queued command first, so after this call the queue
            // holds only this command until the next call.
            super("onEmptyResult", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.MyGuestsView view)
        {
            view.onEmptyResult(title, message);
        }
    }



}
