package com.bratevan.net.presentation.settings.changeapplocale

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives ChangeAppLocalePresenter its view state (Moxy finds it by the presenter's class); a new one
 * each call.
 */
open class `ChangeAppLocalePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `ChangeAppLocaleView$$State`()
    }
}
