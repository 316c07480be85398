/*
 * Tells the MVP library how to supply the single presenter of EmailVerifiedFragment. The library
 * takes the field list, creates the presenter through providePresenter, and assigns it through
 * bind. The field is declared with PresenterType.LOCAL and a null tag, and the name
 * "emailVerifiedPresenter" matches the fragment field that bind sets.
 */
package com.bratevan.net.ui.fragments.messages;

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
        // The capacity of one matches the single field added below.
        List<PresenterField<EmailVerifiedFragment>> presenters = new ArrayList<>(1);
        presenters.add(new emailVerifiedPresenterBinder());
        return presenters;
    }

    public class emailVerifiedPresenterBinder extends PresenterField<EmailVerifiedFragment> {
        public emailVerifiedPresenterBinder() {
            super("emailVerifiedPresenter", PresenterType.LOCAL, null, EmailVerifiedPresenter.class);
        }

        @Override
        public void bind(EmailVerifiedFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns an
            // EmailVerifiedPresenter.
            target.emailVerifiedPresenter = (EmailVerifiedPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EmailVerifiedFragment target) {
            return new EmailVerifiedPresenter();
        }
    }
}
