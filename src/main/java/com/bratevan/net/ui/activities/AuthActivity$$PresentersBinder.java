/*
 * Tells the MVP library which presenter fields AuthActivity has and how to fill them.
 * getPresenterFields returns one descriptor for authPresenter and one for signUpPresenter. Each
 * descriptor can create a fresh presenter and assign it to the activity field, and both are
 * registered as LOCAL with no extra id.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.AuthPresenter;
import com.bratevan.net.mvp.presenters.SignUpPresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthActivity$$PresentersBinder extends PresenterBinder<AuthActivity> {

    @Override
    public List<PresenterField<AuthActivity>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below. Adding another presenter field to
        // AuthActivity needs a matching binder added here.
        List<PresenterField<AuthActivity>> presenters = new ArrayList<>(2);

        presenters.add(new authPresenterBinder());
        presenters.add(new signUpPresenterBinder());
        return presenters;
    }

    public class authPresenterBinder extends PresenterField<AuthActivity> {
        public authPresenterBinder() {
            super("authPresenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            // The cast relies on receiving a presenter of this field's class; any other class
            // throws ClassCastException here.
            target.authPresenter = (AuthPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(AuthActivity delegateTarget) {
            // Builds a new presenter on each call; the delegateTarget activity is not used to
            // build it.
            return new AuthPresenter();
        }
    }

    public class signUpPresenterBinder extends PresenterField<AuthActivity> {
        public signUpPresenterBinder() {
            super("signUpPresenter", PresenterType.LOCAL, null, SignUpPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            target.signUpPresenter = (SignUpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity delegateTarget) {
            return new SignUpPresenter();
        }
    }

}
