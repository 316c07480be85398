/*
 * Sits between the presenter and the real splash views. Each SplashView call, including those
 * inherited from ParentMvpView, is wrapped in a ViewCommand, passed through the command queue and
 * then applied to every attached view. The inner command classes hold the call's arguments, so the
 * queue can apply them later. Every command uses OneExecutionStateStrategy, which matches the
 * annotation on SplashView.
 */
package com.bratevan.net.presentation.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * Every override follows one order: build the command, let the strategy see it through
     * beforeApply, call each attached view, then call afterApply.
     */
    override fun onSetAuthorized(isAuthorized: Boolean, alreadyAuthorized: Boolean) {
        val viewCommand = OnSetAuthorizedCommand(isAuthorized, alreadyAuthorized)
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, the method returns before afterApply. Under
        // OneExecutionStateStrategy the command then stays in mViewCommands and runs once a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {

            return
        }

        // Every attached view gets the same arguments; with two views the call runs twice.
        for (view in mViews) {
            view.onSetAuthorized(isAuthorized, alreadyAuthorized)
        }

        // Under OneExecutionStateStrategy this removes the command again, so a later reattach does
        // not repeat it.
        mViewCommands.afterApply(viewCommand)
    }

    override fun onRetry() {
        val viewCommand = OnRetryCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onRetry()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onMemberIsOff(message: String?, secureAuthHash: String?) {
        // The hash is stored in the command, so a view that attaches later still receives it.
        val viewCommand = OnMemberIsOffCommand(message, secureAuthHash)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onMemberIsOff(message, secureAuthHash)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onGotoAuth(message: String?, logout: Boolean) {
        // The logout flag is kept with the command; SplashPresenter always passes false here.
        val viewCommand = OnGotoAuthCommand(message, logout)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onGotoAuth(message, logout)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onContinue() {
        // Has no arguments, so the command only records that the call happened.
        val viewCommand = OnContinueCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onContinue()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onShowUpdateAppScreen() {
        val viewCommand = OnShowUpdateAppScreenCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onShowUpdateAppScreen()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onShowUpdateAppScreenWithCloseSplash() {
        val viewCommand = OnShowUpdateAppScreenWithCloseSplashCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onShowUpdateAppScreenWithCloseSplash()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The overrides from here on implement ParentMvpView callbacks; of these, SplashPresenter
     * calls only onShowError.
     */
    override fun onShowProgress() {
        val viewCommand = OnShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onShowProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onHideProgress() {
        val viewCommand = OnHideProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onHideProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onShowError(alertMessage: String?) {
        // The argument is stored on the command as message, and apply reads it back under that
        // name.
        val viewCommand = OnShowErrorCommand(alertMessage)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onShowError(alertMessage)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onHideError() {
        val viewCommand = OnHideErrorCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onHideError()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onTimeout() {
        val viewCommand = OnTimeoutCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onTimeout()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onLogout() {
        val viewCommand = OnLogoutCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {

            return
        }

        for (view in mViews) {
            view.onLogout()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command keeps its arguments in vals, and apply repeats the call on the view it is
     * given. The string passed to ViewCommand is the method name, which serves as the command's
     * tag.
     */
    inner class OnSetAuthorizedCommand internal constructor(val isAuthorized: Boolean, val alreadyAuthorized: Boolean) : ViewCommand<SplashView>("onSetAuthorized", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onSetAuthorized(isAuthorized, alreadyAuthorized)
        }
    }

    inner class OnRetryCommand internal constructor() : ViewCommand<SplashView>("onRetry", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onRetry()
        }
    }

    /**
     * Both values are nullable and are passed through unchanged.
     */
    inner class OnMemberIsOffCommand internal constructor(val message: String?, val secureAuthHash: String?) : ViewCommand<SplashView>("onMemberIsOff", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onMemberIsOff(message, secureAuthHash)
        }
    }

    inner class OnGotoAuthCommand internal constructor(val message: String?, val logout: Boolean) : ViewCommand<SplashView>("onGotoAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onGotoAuth(message, logout)
        }
    }

    inner class OnContinueCommand internal constructor() : ViewCommand<SplashView>("onContinue", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onContinue()
        }
    }

    inner class OnShowUpdateAppScreenCommand internal constructor() : ViewCommand<SplashView>("onShowUpdateAppScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onShowUpdateAppScreen()
        }
    }

    inner class OnShowUpdateAppScreenWithCloseSplashCommand internal constructor() : ViewCommand<SplashView>("onShowUpdateAppScreenWithCloseSplash", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onShowUpdateAppScreenWithCloseSplash()
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy.
     */
    inner class OnShowProgressCommand internal constructor() : ViewCommand<SplashView>("onShowProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onShowProgress()
        }
    }

    inner class OnHideProgressCommand internal constructor() : ViewCommand<SplashView>("onHideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onHideProgress()
        }
    }

    /**
     * The field is named message here, while the override's parameter is alertMessage; the value
     * is the same.
     */
    inner class OnShowErrorCommand internal constructor(val message: String?) : ViewCommand<SplashView>("onShowError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onShowError(message)
        }
    }

    inner class OnHideErrorCommand internal constructor() : ViewCommand<SplashView>("onHideError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onHideError()
        }
    }

    inner class OnTimeoutCommand internal constructor() : ViewCommand<SplashView>("onTimeout", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onTimeout()
        }
    }

    /**
     * The last ParentMvpView command, with the same queue handling as all the commands above.
     */
    inner class OnLogoutCommand internal constructor() : ViewCommand<SplashView>("onLogout", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.onLogout()
        }
    }

}
