/*
 * Records onBackToApp calls as queued AddToEndStrategy commands and forwards them to attached
 * ServiceUnavailableView instances. A call made while none is attached is replayed when a view
 * attaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ServiceUnavailableView$$State extends MvpViewState<ServiceUnavailableView> implements ServiceUnavailableView {

    @Override
    public void onBackToApp() {
        OnBackToAppCommand onBackToAppCommand = new OnBackToAppCommand();
        // Queued before the view check, so the call survives having no attached view.
        this.mViewCommands.beforeApply(onBackToAppCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ServiceUnavailableView view : this.mViews) {
            view.onBackToApp();
        }

        // Skipped when no view is attached, leaving the command queued for replay.
        this.mViewCommands.afterApply(onBackToAppCommand);
    }

    public class OnBackToAppCommand extends ViewCommand<ServiceUnavailableView> {
        OnBackToAppCommand () {
            super("onBackToApp", AddToEndStrategy.class);
        }

        @Override
        public void apply(ServiceUnavailableView mvpView) {
            mvpView.onBackToApp();
        }
    }
}
