/*
 * Tells the Moxy MVP library how to create and assign the presenter field of
 * BoldMemberDialogFragment. getPresenterFields returns a single field descriptor. providePresenter
 * asks the fragment to build the presenter, and bind stores that instance in the fragment's field.
 * The child confirm page later reads the instance from that field.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberDialogFragment$$PresentersBinder extends PresenterBinder<BoldMemberDialogFragment> {


    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberDialogFragment> {
        public boldMemberDialogPresenterBinder() {
            // Describes the field by its name with LOCAL type, a null tag and the
            // BoldMemberDialogPresenter class.
            super("boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
        }

        @Override
        public void bind(BoldMemberDialogFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.boldMemberDialogPresenter = (com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(BoldMemberDialogFragment target) {
            // Calls the fragment's @ProvidePresenter method, which injects dependencies and
            // constructs the presenter.
            return target.provideBoldMemberDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<BoldMemberDialogFragment>> getPresenterFields() {
        ArrayList<PresenterField<BoldMemberDialogFragment>> presenters
                = new ArrayList<>(1);
        presenters.add(new boldMemberDialogPresenterBinder());
        return presenters;
    }

}
