/*
 * Tells the presenter framework which presenter fields ContactsFragment has and how to fill them.
 * The single entry describes the contactsPresenter field as a LOCAL ContactsPresenter, creates a
 * new instance whenever one is requested, and writes the supplied presenter straight into the
 * fragment's field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ContactsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment$$PresentersBinder extends PresenterBinder<ContactsFragment> {

    @Override
    public List<PresenterField<ContactsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that getPresenterFields adds.
        List<PresenterField<ContactsFragment>> all = new ArrayList<>(1);
        all.add(new contactsPresenterBinder());
        return all;
    }


    public class contactsPresenterBinder extends PresenterField<ContactsFragment> {

        public contactsPresenterBinder() {
            // Registers the field name, the LOCAL type and the presenter class; the third argument
            // is passed as null.
            super("contactsPresenter", PresenterType.LOCAL, null, ContactsPresenter.class);
        }

                @Override
        public void bind(ContactsFragment target, MvpPresenter presenter) {

            // This is a direct field write from another class, so the fragment's contactsPresenter
            // field must stay visible to this package and can't be private.
            target.contactsPresenter = (ContactsPresenter) presenter;

        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFragment delegate) {
            // A fresh presenter every time; the delegate argument is not used.
            return new ContactsPresenter();
        }
    }
}
