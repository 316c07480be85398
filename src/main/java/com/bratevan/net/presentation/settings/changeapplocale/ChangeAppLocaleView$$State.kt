/*
 * Stands between the presenter and the real views. Each view method becomes a command recorded in
 * mViewCommands and is forwarded to all attached views, so a view that attaches later receives the
 * recorded commands instead of missing them.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import com.bratevan.net.mvp.models.setting.Setting

class `ChangeAppLocaleView$$State` : MvpViewState<ChangeAppLocaleView>(), ChangeAppLocaleView {
    override fun onGetAvailableLocales(setting: Setting) {
        val command = OnGetAvailableLocalesCommand(setting)
        // The command is queued even when no view is attached.
        mViewCommands.beforeApply(command)
        // Views are called directly, followed by afterApply, only when at least one is attached.
        if (mViews != null && !mViews.isEmpty()) {
            for (controller in mViews) {
                controller.onGetAvailableLocales(setting)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same record-then-forward pattern as onGetAvailableLocales.
     */
    override fun onSetAppLocale() {
        val command = OnSetAppLocaleCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (controller in mViews) {
                controller.onSetAppLocale()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the Setting so the same list can be applied to a later view; AddToEndStrategy appends
     * each command to the end of the queue.
     */
    inner class OnGetAvailableLocalesCommand(val setting: Setting) : ViewCommand<ChangeAppLocaleView>("onGetAvailableLocales", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChangeAppLocaleView) {
            mvpView.onGetAvailableLocales(setting)
        }
    }

    /**
     * Carries no data; when applied, it calls onSetAppLocale on the given view.
     */
    inner class OnSetAppLocaleCommand : ViewCommand<ChangeAppLocaleView>("onSetAppLocale", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChangeAppLocaleView) {
            mvpView.onSetAppLocale()
        }
    }
}
