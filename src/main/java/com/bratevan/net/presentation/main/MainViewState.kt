/*
 * Stands between MainPresenter and the main host: each MainView method builds a command, hands it
 * to the command queue, and if views are attached calls the same method on every one of them. The
 * inner command classes each replay one method on a view when the queue hands them a newly
 * attached one. The tag string in each command names the method it replays.
 */
package com.bratevan.net.presentation.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every command uses OneExecutionStateStrategy: it is queued before the views are checked, runs on
 * each attached view and then leaves the queue, so a call made while detached runs on the next
 * attach.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun updateBadges() {
        // A new command object per call, so two calls while detached queue two commands and the
        // view gets updateBadges twice when it attaches.
        val command = UpdateBadgesCommand()
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what keeps the command queued; with a null or
        // empty view list nothing runs now.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateBadges()
        }
        // afterApply lets the strategy drop the command, since each attached view has just run it;
        // a view that attaches later will not see it again.
        mViewCommands.afterApply(command)
    }

    override fun updateDrawerBalance() {
        val command = UpdateDrawerBalanceCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateDrawerBalance()
        }
        mViewCommands.afterApply(command)
    }

    override fun showBuySubscription() {
        val command = ShowBuySubscriptionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBuySubscription()
        }
        mViewCommands.afterApply(command)
    }

    override fun onInAppBilling() {
        val command = OnInAppBillingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onInAppBilling()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The queueing matters for screens too: a drawer tap made while the host is detached still
     * opens the invite dialog when the host attaches again.
     */
    override fun showInviteFriends() {
        val command = ShowInviteFriendsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showInviteFriends()
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomTariff() {
        val command = ShowBottomTariffCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBottomTariff()
        }
        mViewCommands.afterApply(command)
    }

    override fun onRefreshDrawer() {
        val command = OnRefreshDrawerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onRefreshDrawer()
        }
        mViewCommands.afterApply(command)
    }

    override fun onSubscriptionChanged() {
        val command = OnSubscriptionChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onSubscriptionChanged()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same pattern as the other commands: queued first, run on each attached view, then dropped.
     */
    override fun onBackStackCleared() {
        val command = OnBackStackClearedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onBackStackCleared()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * apply is what the queue calls when replaying to a newly attached view; it has to call the
     * same MainView method as the outer method of that name, or a replay would differ from the
     * live call. The first argument is the tag, the second the strategy class the queue looks up.
     */
    inner class UpdateBadgesCommand : ViewCommand<MainView>("updateBadges", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateBadges()
        }
    }

    inner class UpdateDrawerBalanceCommand : ViewCommand<MainView>("updateDrawerBalance", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateDrawerBalance()
        }
    }

    inner class ShowBuySubscriptionCommand : ViewCommand<MainView>("showBuySubscription", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showBuySubscription()
        }
    }

    inner class OnInAppBillingCommand : ViewCommand<MainView>("onInAppBilling", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onInAppBilling()
        }
    }

    inner class ShowInviteFriendsCommand : ViewCommand<MainView>("showInviteFriends", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showInviteFriends()
        }
    }

    inner class ShowBottomTariffCommand : ViewCommand<MainView>("showBottomTariff", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showBottomTariff()
        }
    }

    inner class OnRefreshDrawerCommand : ViewCommand<MainView>("onRefreshDrawer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onRefreshDrawer()
        }
    }

    inner class OnSubscriptionChangedCommand : ViewCommand<MainView>("onSubscriptionChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onSubscriptionChanged()
        }
    }

    /**
     * Like every command here, it has no fields, so a replay carries no arguments and repeats the
     * call as it was.
     */
    inner class OnBackStackClearedCommand : ViewCommand<MainView>("onBackStackCleared", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onBackStackCleared()
        }
    }
}
