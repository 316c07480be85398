/*
 * Queues each exit() call as an AddToEndStrategy command and forwards it to any attached view. The
 * command stays queued, so every view that attaches afterwards also receives exit().
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class FullScreenImageGalleryView$$State extends MvpViewState<FullScreenImageGalleryView> implements FullScreenImageGalleryView
{

    @Override
    public void exit()
    {
        OnExitCommand onExitCommand = new OnExitCommand();
        mViewCommands.beforeApply(onExitCommand);
        if(mViews != null && !mViews.isEmpty())
        {
            // With no view attached, only beforeApply has run, and the queued command delivers
            // exit() when a view attaches.
            for(java.util.Iterator iterator = mViews.iterator(); iterator.hasNext(); ((FullScreenImageGalleryView)iterator.next()).exit());
            mViewCommands.afterApply(onExitCommand);
        }
    }


    public class OnExitCommand extends ViewCommand<FullScreenImageGalleryView>
    {

        @Override
        public void apply(FullScreenImageGalleryView mvpView)
        {
            mvpView.exit();
        }


        OnExitCommand()
        {
            super("onExit", AddToEndStrategy.class);
        }
    }

}
