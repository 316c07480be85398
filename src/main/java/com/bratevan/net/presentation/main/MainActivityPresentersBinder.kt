package com.bratevan.net.presentation.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * The main host's one presenter, LOCAL and untagged; it is built by the activity's
 * providePresenter, after injection has filled the interactor and schedulers it takes.
 */
open class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        val presenters = ArrayList<PresenterField<MainActivity>>(1)
        presenters.add(mainPresenterBinder())
        return presenters
    }

    inner class mainPresenterBinder : PresenterField<MainActivity>("mainPresenter", PresenterType.LOCAL, null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.mainPresenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateProvider: MainActivity): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
