/*
 * Declares the callbacks that SplashPresenter drives. The class-level OneExecutionStateStrategy
 * applies to each one, so a command is delivered once and is not replayed when a view reattaches.
 * Progress, error, timeout and logout callbacks come from ParentMvpView.
 */
package com.bratevan.net.presentation.splash

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.bratevan.net.presentation.common.ParentMvpView

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SplashView : ParentMvpView {
    fun onSetAuthorized(isAuthorized: Boolean, alreadyAuthorized: Boolean)
    fun onRetry()
    fun onMemberIsOff(message: String?, secureAuthHash: String?)
    fun onGotoAuth(message: String?, logout: Boolean)
    fun onContinue()
    fun onShowUpdateAppScreen()
    fun onShowUpdateAppScreenWithCloseSplash()
}
