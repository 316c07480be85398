/*
 * Tells the MVP library how to supply and inject CountryPhoneCodeListFragment's one presenter.
 * getPresenterFields returns a single field binder. Its providePresenter asks the fragment to
 * create the presenter, and bind stores the resulting instance in the fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CountryPhoneCodeListFragment$$PresentersBinder
        extends PresenterBinder<CountryPhoneCodeListFragment>
{


    @Override
    public List getPresenterFields() {
        List presenterBinders = new ArrayList();

        presenterBinders.add(new countryPhoneCodeListPresenterBinder());

        return presenterBinders;
    }

    public class countryPhoneCodeListPresenterBinder extends PresenterField<CountryPhoneCodeListFragment> {
        public countryPhoneCodeListPresenterBinder() {
            // Describes the field: the string name identifies it, LOCAL scope ties the presenter
            // to this fragment, null means no presenter ID, and the class is the expected
            // presenter type.
            super("countryPhoneCodeListPresenter", PresenterType.LOCAL, null, CountryPhoneCodeListPresenter.class);
        }

        @Override
        public void bind(CountryPhoneCodeListFragment fragment, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the fragment's own
            // CountryPhoneCodeListPresenter.
            fragment.presenter = (CountryPhoneCodeListPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(CountryPhoneCodeListFragment fragment) {
            // Delegates to the fragment so the presenter is built with the phone-code list the
            // fragment read from its arguments.
            return fragment.createPresenter();
        }
    }
}
