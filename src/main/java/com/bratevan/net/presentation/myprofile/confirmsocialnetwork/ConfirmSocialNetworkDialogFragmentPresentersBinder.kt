/*
 * Connects ConfirmSocialNetworkDialogFragment to its presenter for Moxy. getPresenterFields lists
 * one local presenter field named "confirmSocialNetworkPresenter". The library asks this field for
 * a presenter through providePresenter, which calls createPresenter, and then calls bind to store
 * the presenter in the fragment.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ConfirmSocialNetworkDialogFragment$$PresentersBinder`() :
        PresenterBinder<ConfirmSocialNetworkDialogFragment>() {
    override fun getPresenterFields(): List<PresenterField<ConfirmSocialNetworkDialogFragment>> {
        return mutableListOf<PresenterField<ConfirmSocialNetworkDialogFragment>>().apply {
            add(confirmSocialNetworkPresenterBinder())
        }
    }

    inner class confirmSocialNetworkPresenterBinder : PresenterField<ConfirmSocialNetworkDialogFragment>(
            "confirmSocialNetworkPresenter",
            PresenterType.LOCAL,
            null,
            ConfirmSocialNetworkPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter builds the presenter through createPresenter,
         * which returns a ConfirmSocialNetworkPresenter.
         */
        override fun bind(fragment: ConfirmSocialNetworkDialogFragment,
                                        presenter: MvpPresenter<*>
        ) {
            fragment.confirmSocialNetworkPresenter = presenter as ConfirmSocialNetworkPresenter
        }

        /**
         * Called by the library when it needs a new presenter, so the injection inside
         * createPresenter runs once for each presenter that is made.
         */
        override fun providePresenter(fragment: ConfirmSocialNetworkDialogFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }

}
