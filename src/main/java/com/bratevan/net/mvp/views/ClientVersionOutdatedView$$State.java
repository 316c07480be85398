/*
 * Records onGoToPlayMarket calls and forwards them to attached views. The single command uses
 * AddToEndStrategy, so each call is queued, delivered at once if a view is attached, and replayed
 * to views attached afterwards.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ClientVersionOutdatedView$$State extends MvpViewState<ClientVersionOutdatedView> implements ClientVersionOutdatedView {

    @Override
    public void onGoToPlayMarket() {
        OnGoToPlayMarketCommand command = new OnGoToPlayMarketCommand();
        mViewCommands.beforeApply(command);

        // Without a view the call stays queued and is delivered only once a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ClientVersionOutdatedView view : mViews) {
            view.onGoToPlayMarket();
        }

        mViewCommands.afterApply(command);
    }


    public class OnGoToPlayMarketCommand extends ViewCommand<ClientVersionOutdatedView> {
        OnGoToPlayMarketCommand() {
            super("onGoToPlayMarket", AddToEndStrategy.class);
        }

        @Override
        public void apply(ClientVersionOutdatedView mvpView) {
            mvpView.onGoToPlayMarket();
        }
    }
}
