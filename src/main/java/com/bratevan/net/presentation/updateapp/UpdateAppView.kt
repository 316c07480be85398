package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * The update screen: open the store page now, or close and go on with the old version.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface UpdateAppView : MvpView {
    fun onUpdateAppNow()
    fun onCloseScreen()
}
