/*
 * Feeds the locale screen. On the first view attach it reads the available locales from the
 * interactor and passes them to the view state. saveLocale stores the chosen locale and then tells
 * the view it is done.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor

import belrevia.core.utils.SchedulersProvider

@InjectViewState
class ChangeAppLocalePresenter(private val changeAppLocaleInteractor: ChangeAppLocaleInteractor,
                               private val schedulersProvider: SchedulersProvider) : MvpPresenter<ChangeAppLocaleView>() {

    override fun onFirstViewAttach() {
        Log.e("ChangeAppLocalePresente", "onFirstViewAttach")
        super.onFirstViewAttach()
        loadLocales()
    }

    private fun loadLocales() {
        // The interactor is called synchronously on the calling thread.
        viewState.onGetAvailableLocales(changeAppLocaleInteractor.getAvailableLocales())
    }

    fun saveLocale(locale: String) {
        changeAppLocaleInteractor.setAppLocale(locale)
        viewState.onSetAppLocale()
    }
}
