/*
 * Tells the Moxy MVP library how to fill the one presenter field of BoldMemberConfirmFragment.
 * getPresenterFields returns a single field descriptor. The library asks that descriptor for a
 * presenter through providePresenter, then bind writes the result into the fragment's
 * boldMemberDialogPresenter field.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberConfirmFragment$$PresentersBinder extends PresenterBinder<BoldMemberConfirmFragment> {


    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberConfirmFragment> {
        public boldMemberDialogPresenterBinder() {
            // Registers the field by its name with LOCAL type and a null tag, and names
            // BoldMemberDialogPresenter as the presenter class.
            super("boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
        }

        @Override
        public void bind(BoldMemberConfirmFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Writes the presenter straight into the fragment's package-visible field, so this
            // descriptor must stay in the fragment's package.
            target.boldMemberDialogPresenter = (com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(BoldMemberConfirmFragment target) {
            // Delegates to the fragment, which returns the parent dialog's presenter instead of
            // building a new one.
            return target.provideBoldMemberDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<BoldMemberConfirmFragment>> getPresenterFields() {
        ArrayList<PresenterField<BoldMemberConfirmFragment>> presenters
                = new ArrayList<>(1);
        presenters.add(new boldMemberDialogPresenterBinder());
        return presenters;
    }

}
