/*
 * Tells the MVP library how to supply and inject EnterVerifyCodeFragment's presenter. The single
 * field binder creates the presenter through the fragment's createPresenter and assigns it to the
 * fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter;

import java.util.ArrayList;
import java.util.List;

public class EnterVerifyCodeFragment$$PresentersBinder
        extends PresenterBinder<EnterVerifyCodeFragment>
{


    @Override
    public List getPresenterFields() {
        List presenterBinders = new ArrayList();

        presenterBinders.add(new enterVerifyCodePresenterBinder());

        return presenterBinders;
    }

    public class enterVerifyCodePresenterBinder extends PresenterField<EnterVerifyCodeFragment> {
        public enterVerifyCodePresenterBinder() {
            // Names the field, scopes the presenter LOCAL to this fragment, gives no presenter ID,
            // and declares the expected presenter class.
            super("enterVerifyCodePresenter", PresenterType.LOCAL, null, EnterVerifyCodePresenter.class);
        }

        @Override
        public void bind(EnterVerifyCodeFragment fragment, MvpPresenter presenter) {
            fragment.presenter = (EnterVerifyCodePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(EnterVerifyCodeFragment fragment) {
            // Lets the fragment build the presenter from its own countryCode and phoneNumber.
            return fragment.createPresenter();
        }
    }
}
