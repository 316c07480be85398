/*
 * Sits between the presenter and any attached activities. Each view call is wrapped in a command,
 * recorded through mViewCommands, forwarded to every attached view, then marked applied. Both
 * commands use OneExecutionStateStrategy.
 */
package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `UpdateAppView$$State` : MvpViewState<UpdateAppView>(), UpdateAppView {

    override fun onUpdateAppNow() {
        val mCommand = OnUpdateAppNowCommand()
        mViewCommands.beforeApply(mCommand)
        // Returning before afterApply leaves the recorded command pending, so it can still reach a
        // view that attaches later.
        if (mViews == null || mViews.isEmpty()) return
        for (mView in mViews) {
            mView.onUpdateAppNow()
        }
        mViewCommands.afterApply(mCommand)
    }

    /**
     * Follows the same record, forward, then mark-applied order as onUpdateAppNow.
     */
    override fun onCloseScreen() {
        val mCommand = OnCloseScreenCommand()
        mViewCommands.beforeApply(mCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (mView in mViews) {
            mView.onCloseScreen()
        }
        mViewCommands.afterApply(mCommand)
    }

    /**
     * OneExecutionStateStrategy drops each call once a view got it, so a view that attaches again
     * does not get it replayed.
     */
    inner class OnUpdateAppNowCommand : ViewCommand<UpdateAppView>("onUpdateAppNow", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UpdateAppView) {
            view.onUpdateAppNow()
        }

    }

    /**
     * Closing also uses OneExecutionStateStrategy, so a re-attached view is not finished a second
     * time.
     */
    inner class OnCloseScreenCommand : ViewCommand<UpdateAppView>("onCloseScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UpdateAppView) {
            view.onCloseScreen()
        }

    }

}
