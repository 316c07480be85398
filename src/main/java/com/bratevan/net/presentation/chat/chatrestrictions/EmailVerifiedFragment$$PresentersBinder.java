/*
 * Tells the MVP library how to fill the one presenter field of EmailVerifiedFragment. Its single
 * PresenterField entry creates an EmailVerifiedPresenter and assigns it to that field.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.EmailVerifiedPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmailVerifiedFragment$$PresentersBinder extends PresenterBinder<EmailVerifiedFragment> {

    @Override
    public List<PresenterField<EmailVerifiedFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field added below.
        List<PresenterField<EmailVerifiedFragment>> presenters = new ArrayList<PresenterField<EmailVerifiedFragment>>(
                1);

        presenters.add(new emailVerifiedPresenterBinder());
        return presenters;
    }

    public class emailVerifiedPresenterBinder extends PresenterField<EmailVerifiedFragment> {

        public emailVerifiedPresenterBinder() {
            // Identifies the target field by name, marks it LOCAL and gives the presenter class.
            super("emailVerifiedPresenter", PresenterType.LOCAL, null, EmailVerifiedPresenter.class);
        }

        @Override
        public void bind(EmailVerifiedFragment delegated, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates only EmailVerifiedPresenter
            // instances.
            delegated.emailVerifiedPresenter = (com.bratevan.net.mvp.presenters.EmailVerifiedPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(EmailVerifiedFragment delegated) {
            // Builds a new presenter, with no arguments, each time the library asks for one.
            return new com.bratevan.net.mvp.presenters.EmailVerifiedPresenter();
        }
    }

}
