package com.bratevan.net.presentation.settings.changeapplocale

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import belrevia.core.utils.rest.models.setting.Setting

/**
 * Every call becomes an AddToEndStrategy command, so each call is kept and replayed in order.
 */
class `ChangeAppLocaleView$$State` : MvpViewState<ChangeAppLocaleView>(), ChangeAppLocaleView {
    override fun onGetAvailableLocales(setting: Setting) {
        val command = OnGetAvailableLocalesCommand(setting)
        // The command goes to b.b even when no view is attached.
        b.b(command)
        // Views are called directly, followed by b.a, only when c holds at least one view.
        if (c != null && !c.isEmpty()) {
            for (controller in c) {
                controller.onGetAvailableLocales(setting)
            }
            b.a(command)
        }
    }

    override fun onSetAppLocale() {
        val command = OnSetAppLocaleCommand()
        b.b(command)
        if (c != null && !c.isEmpty()) {
            for (controller in c) {
                controller.onSetAppLocale()
            }
            b.a(command)
        }
    }

    /**
     * Holds the Setting so a replay passes the same object.
     */
    inner class OnGetAvailableLocalesCommand(val setting: Setting) : ViewCommand<ChangeAppLocaleView>("onGetAvailableLocales", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChangeAppLocaleView) {
            mvpView.onGetAvailableLocales(setting)
        }
    }

    inner class OnSetAppLocaleCommand : ViewCommand<ChangeAppLocaleView>("onSetAppLocale", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChangeAppLocaleView) {
            mvpView.onSetAppLocale()
        }
    }
}
