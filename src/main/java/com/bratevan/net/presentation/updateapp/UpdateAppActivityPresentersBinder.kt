/*
 * Tells the MVP library how to fill the activity's updateAppPresenter field. getPresenterFields
 * returns one field descriptor. Its providePresenter creates a new UpdateAppPresenter, and its
 * bind stores the presenter into the activity.
 */
package com.bratevan.net.presentation.updateapp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

@Suppress("KDocUnresolvedReference", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "NAME_SHADOWING")
open class `UpdateAppActivity$$PresentersBinder` : PresenterBinder<UpdateAppActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<UpdateAppActivity>> {
        // The capacity of 1 matches the single injected presenter field.
        val presenters = ArrayList<PresenterField<UpdateAppActivity>>(1)
        presenters.add(updateAppPresenterBinder())
        return presenters
    }

    inner class updateAppPresenterBinder : PresenterField<UpdateAppActivity>("updateAppPresenter", PresenterType.LOCAL, null, UpdateAppPresenter::class.java) {
        override fun bind(target: UpdateAppActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes a presenter created by this descriptor's
            // providePresenter.
            target.updateAppPresenter = presenter as UpdateAppPresenter
        }

        override fun providePresenter(delegateProvider: UpdateAppActivity): MvpPresenter<*> {
            return UpdateAppPresenter()
        }
    }

}
