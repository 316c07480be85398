/*
 * Registers LoginActivity's one presenter field, signInPresenter, with the MVP library.
 * getPresenterFields returns a list of one binder. The library then calls that binder's
 * providePresenter to create a new SignInPresenter, and bind to put it into the activity's field.
 * bind assigns the field directly, so the field must not be private.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> result = new ArrayList<>(1);
        result.add(new signInPresenterBinder());
        return result;
    }

    /**
     * Helper for creating {@link PresenterField} for field {@link LoginActivity#signInPresenter}.
     *
     */
    public class signInPresenterBinder extends PresenterField<LoginActivity> {

        public signInPresenterBinder() {
            super("signInPresenter", PresenterType.LOCAL, null, SignInPresenter.class);
        }

        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // SignInPresenter.
            target.signInPresenter = (SignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity delegate) {
            return new SignInPresenter();
        }

    }
}
