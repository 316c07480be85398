package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * The update screen: open the store page now, or close and go on with the old version.
 */
@StateStrategyType(AddToEndStrategy::class)
interface UpdateAppView : MvpView {
    fun onUpdateAppNow()
    fun onCloseScreen()
}
