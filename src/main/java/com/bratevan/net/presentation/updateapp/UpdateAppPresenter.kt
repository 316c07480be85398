package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

/**
 * "Update now" sends the member to the store; "later" only closes the screen, and the splash that
 * started it for a result goes on.
 */
@InjectViewState
class UpdateAppPresenter : MvpPresenter<UpdateAppView>() {

    fun clickUpdateAppNowButton() {
        viewState.onUpdateAppNow()
    }

    fun clickUpdateAppLaterButton() {
        viewState.onCloseScreen()
    }
}
