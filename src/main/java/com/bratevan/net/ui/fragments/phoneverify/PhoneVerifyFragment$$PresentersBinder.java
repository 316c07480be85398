/*
 * Gives the MVP library the only presenter field of PhoneVerifyFragment. Each getPresenterFields
 * call returns a new raw list with a fresh enterPhoneNumberPresenterBinder. The library obtains an
 * instance from providePresenter, which constructs an EnterPhoneNumberPresenter directly rather
 * than asking the fragment. bind then stores it in the fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment's single presenter with the MVP library and assigns it to the fragment's
 * presenter field.
 */
public class PhoneVerifyFragment$$PresentersBinder
        extends PresenterBinder<PhoneVerifyFragment>
{


    @Override
    public List getPresenterFields() {
        List presenterBinders = new ArrayList();

        presenterBinders.add(new enterPhoneNumberPresenterBinder());

        return presenterBinders;
    }

    public class enterPhoneNumberPresenterBinder extends PresenterField<PhoneVerifyFragment> {
        public enterPhoneNumberPresenterBinder() {
            // LOCAL scope ties this presenter to the fragment.
            super("enterPhoneNumberPresenter", PresenterType.LOCAL, null, EnterPhoneNumberPresenter.class);
        }

        @Override
        public void bind(PhoneVerifyFragment fragment, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is the EnterPhoneNumberPresenter built by
            // providePresenter.
            fragment.presenter = (EnterPhoneNumberPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(PhoneVerifyFragment fragment) {
            // No fragment state reaches the presenter here, since its constructor takes no
            // arguments.
            return new EnterPhoneNumberPresenter();
        }
    }
}
