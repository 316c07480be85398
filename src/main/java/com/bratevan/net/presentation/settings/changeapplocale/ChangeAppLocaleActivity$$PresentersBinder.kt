/*
 * Tells the MVP library how to create the activity's single presenter and where to put it: one
 * field entry names changeAppPresenter as a LOCAL presenter of type ChangeAppLocalePresenter with
 * a null tag.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChangeAppLocaleActivity$$PresentersBinder` : PresenterBinder<ChangeAppLocaleActivity>() {

    override fun getPresenterFields(): List<PresenterField<ChangeAppLocaleActivity>> {
        val list = ArrayList<PresenterField<ChangeAppLocaleActivity>>()
        list.add(changeAppPresenterBinder())
        return list
    }

    inner class changeAppPresenterBinder
        : PresenterField<ChangeAppLocaleActivity>("changeAppPresenter",
            PresenterType.LOCAL, null, ChangeAppLocalePresenter::class.java) {

        override fun bind(target: ChangeAppLocaleActivity,
                                               presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter having returned a ChangeAppLocalePresenter.
            target.changeAppPresenter = presenter as ChangeAppLocalePresenter
        }

        override fun providePresenter(`object`: ChangeAppLocaleActivity): MvpPresenter<*> {
            // Delegates to the activity, whose createPresenter runs dependency injection before it
            // builds the presenter.
            return `object`.createPresenter()
        }

    }
}
