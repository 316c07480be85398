/*
 * Tells the Moxy library about the one presenter field of ProfileActivity: how to create its
 * presenter and how to store it back into the activity. The library reads getPresenterFields,
 * builds the presenter through providePresenter and assigns it through bind.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity$$PresentersBinder extends PresenterBinder<ProfileActivity> {

    public class profilePresenterBinder extends PresenterField<ProfileActivity> {
        public profilePresenterBinder() {
            // Registers the field as a LOCAL presenter with no tag, of class ProfilePresenter.
            super("profilePresenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileActivity target, MvpPresenter presenter) {
            target.profilePresenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileActivity target) {
            return target.provideProfilePresenter();
        }
    }

    @Override
    public List<PresenterField<ProfileActivity>> getPresenterFields() {
        List<PresenterField<ProfileActivity>> presenters = new ArrayList<>(1);
        presenters.add(new profilePresenterBinder());
        return presenters;
    }
}
