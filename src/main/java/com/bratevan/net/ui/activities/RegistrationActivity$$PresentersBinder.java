/*
 * Registers RegistrationActivity's one presenter field, signUpPresenter, with the MVP library.
 * getPresenterFields returns a list of one binder. The library then calls that binder's
 * providePresenter to create a new SignUpPresenter, and bind to store it in the activity's field.
 * bind writes the field directly, so the field must stay non-private.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SignUpPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity$$PresentersBinder extends PresenterBinder<RegistrationActivity> {

    @Override
    public List<PresenterField<RegistrationActivity>> getPresenterFields() {
        List<PresenterField<RegistrationActivity>> result = new ArrayList<>(1);
        result.add(new signUpPresenterBinder());
        return result;
    }

    /**
     * Helper for creating {@link PresenterField} for field {@link RegistrationActivity#signUpPresenter}.
     *
     */
    public class signUpPresenterBinder extends PresenterField<RegistrationActivity> {

        public signUpPresenterBinder() {
            // The LOCAL type and the null tag are passed to the library with the field's name and
            // SignUpPresenter's class.
            super("signUpPresenter", PresenterType.LOCAL, null, SignUpPresenter.class);
        }

        @Override
        public void bind(RegistrationActivity target, MvpPresenter presenter) {
            target.signUpPresenter = (SignUpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegistrationActivity delegate) {
            return new SignUpPresenter();
        }

    }
}
