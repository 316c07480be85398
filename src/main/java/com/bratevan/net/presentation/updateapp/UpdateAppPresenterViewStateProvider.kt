package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy the UpdateAppView$$State instance that sits between UpdateAppPresenter and its views.
 */
class `UpdateAppPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UpdateAppView$$State`()
    }
}
