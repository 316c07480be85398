/*
 * Tells the Moxy library which presenter field BoldMemberInfoFragment holds and how to fill it.
 * getPresenterFields returns a single descriptor. When the presenter is needed, the descriptor's
 * providePresenter asks the fragment for an instance, and bind writes that instance into the
 * fragment's boldMemberDialogPresenter field.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberInfoFragment$$PresentersBinder extends PresenterBinder<BoldMemberInfoFragment> {

    @Override
    public List<PresenterField<BoldMemberInfoFragment>> getPresenterFields() {
        // The capacity of 1 matches the one presenter field that is added.
        List<PresenterField<BoldMemberInfoFragment>> presenters = new ArrayList<>(1);
        //noinspection unchecked
        presenters.add(new boldMemberDialogPresenterBinder());
        return presenters;
    }

    public class boldMemberDialogPresenterBinder extends PresenterField<BoldMemberInfoFragment> {
        @SuppressWarnings("unchecked")
        public boldMemberDialogPresenterBinder() {
            // The string names the target field, and LOCAL ties the presenter to this view's own
            // presenter store rather than to a shared global one.
            super("boldMemberDialogPresenter", PresenterType.LOCAL, null, BoldMemberDialogPresenter.class);
        }

        @Override
        public void bind(BoldMemberInfoFragment target, MvpPresenter presenter) {
            // The cast is valid because providePresenter only returns the parent dialog's
            // BoldMemberDialogPresenter.
            target.boldMemberDialogPresenter = (BoldMemberDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BoldMemberInfoFragment target) {
            // Delegates to the fragment, which takes the presenter from its parent dialog, so both
            // fragments work on the same presenter.
            return target.provideBoldMemberDialogPresenter();
        }
    }
}
