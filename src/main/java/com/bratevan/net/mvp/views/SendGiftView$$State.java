package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every command here uses AddToEndStrategy. The queue only grows, and each attach replays the full
 * history in call order.
 */
public class SendGiftView$$State extends MvpViewState<SendGiftView> implements SendGiftView {

    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onHideProgress();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowError(String message) {
        OnShowErrorCommand command = new OnShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onShowError(message);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void sendGift(SendGiftModel sendGiftModel) {
        // Stays queued permanently. A recreated view receives sendGift again for every earlier
        // call, not just the last one.
        OnSendGiftCommand command = new OnSendGiftCommand(sendGiftModel);
        // Appends the command to the end of the queue. Earlier commands, including ones already
        // delivered, stay.
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        // Without an attached view the command waits in the queue; nothing is lost.
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.sendGift(sendGiftModel);
            }

            // Add-to-end leaves the entry in the queue after delivery, so it is replayed on every
            // later attach as well.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgress() {
        OnShowProgressCommand command = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onShowProgress();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void updateCoins() {
        OnUpdateCoinsCommand command = new OnUpdateCoinsCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.updateCoins();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onTimeout();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void getGiftPrices(List content) {
        // Each call adds another entry. After two loads, a reattached view gets getGiftPrices
        // twice, oldest list first.
        OnGetGiftPricesCommand command = new OnGetGiftPricesCommand(content);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.getGiftPrices(content);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onHideError();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLogout() {
        OnLogoutCommand command = new OnLogoutCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SendGiftView view = (SendGiftView)iterator.next();
                view.onLogout();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    public class OnGetGiftPricesCommand extends ViewCommand<SendGiftView> {

        /**
         * Holds the caller's list itself. Later changes to it appear in every replay.
         */
        public final List prices;

        OnGetGiftPricesCommand(List prices) {
            // Never removed from the queue, so the prices list stays referenced for as long as
            // this state exists.
            super("onGetGiftPrices", AddToEndStrategy.class);
            this.prices = prices;
        }


        @Override
        public void apply(SendGiftView view) {
            view.getGiftPrices(prices);
        }
    }

    public class OnSendGiftCommand extends ViewCommand<SendGiftView> {

        public final SendGiftModel gift;

        OnSendGiftCommand(SendGiftModel gift) {
            super("onSendGift", AddToEndStrategy.class);
            this.gift = gift;
        }


        @Override
        public void apply(SendGiftView view) {
            view.sendGift(gift);
        }
    }

    public class OnUpdateCoinsCommand extends ViewCommand<SendGiftView> {
        OnUpdateCoinsCommand() {
            super("onUpdateCoins", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView view) {
            view.updateCoins();
        }
    }

    public class OnShowProgressCommand extends ViewCommand<SendGiftView> {
        OnShowProgressCommand() {
            // Show and hide are both replayed in order, so the view's final progress state matches
            // the last call made.
            super("onShowProgress", AddToEndStrategy.class);
        }


        @Override
        public void apply(SendGiftView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<SendGiftView> {
        OnHideProgressCommand() {
            super("onHideProgress", AddToEndStrategy.class);
        }


        @Override
        public void apply(SendGiftView view) {
            view.onHideProgress();
        }
    }

    public class OnShowErrorCommand extends ViewCommand<SendGiftView> {

        public final String message;

        OnShowErrorCommand(String message) {
            // Queued errors are replayed too, so a reattached view shows every past error message
            // again in sequence.
            super("onShowError", AddToEndStrategy.class);
            this.message = message;
        }


        @Override
        public void apply(SendGiftView view) {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<SendGiftView> {
        OnHideErrorCommand() {
            super("onHideError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendGiftView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<SendGiftView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }


        @Override
        public void apply(SendGiftView view) {
            view.onTimeout();
        }
    }

    public class OnLogoutCommand extends ViewCommand<SendGiftView> {
        OnLogoutCommand() {
            // Even logout stays queued and reaches every view that attaches later.
            super("onLogout", AddToEndStrategy.class);
        }


        @Override
        public void apply(SendGiftView view) {
            view.onLogout();
        }
    }
}
