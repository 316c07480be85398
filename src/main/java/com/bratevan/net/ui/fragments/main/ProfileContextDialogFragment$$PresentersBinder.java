/*
 * Tells the MVP library how to supply this fragment's presenter. getPresenterFields returns a
 * one-element list, and its single binder creates a new ProfileContextDialogPresenter on request
 * and stores it in the fragment's profileContextDialogPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ProfileContextDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileContextDialogFragment$$PresentersBinder extends PresenterBinder<ProfileContextDialogFragment> {

    @Override
    public List<PresenterField<ProfileContextDialogFragment>> getPresenterFields() {
        // Sized for exactly one entry, because the fragment has a single injected presenter field.
        List<PresenterField<ProfileContextDialogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new profileContextDialogPresenterBinder());
        return presenters;
    }

    public class profileContextDialogPresenterBinder extends PresenterField<ProfileContextDialogFragment> {

        public profileContextDialogPresenterBinder() {
            // Registers the field by its name, with LOCAL scope, a null tag and the presenter
            // class, so the presenter is tied to this fragment rather than shared.
            super("profileContextDialogPresenter", PresenterType.LOCAL, null, ProfileContextDialogPresenter.class);
        }

        @Override
        public void bind(ProfileContextDialogFragment target, MvpPresenter presenter) {
            // Writes directly into the package-private field, so this binder must stay in the
            // fragment's package.
            target.profileContextDialogPresenter = (ProfileContextDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileContextDialogFragment target) {
            // Creates a presenter with no arguments each time it is asked; the contact user is
            // only handed to it later, in ready().
            return new ProfileContextDialogPresenter();
        }
    }
}
