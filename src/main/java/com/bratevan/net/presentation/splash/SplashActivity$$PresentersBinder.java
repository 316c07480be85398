/*
 * Tells the MVP library how to create and attach the single presenter of SplashActivity.
 * getPresenterFields returns a one-element list. Its entry names the field, marks it LOCAL with no
 * tag and gives SplashPresenter as its class. When asked, it gets a new presenter from the
 * activity and writes it back into splashPresenter.
 */
package com.bratevan.net.presentation.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {

        final List<PresenterField<SplashActivity>> presenters = new ArrayList<>(1);


        presenters.add(new splashPresenterBinder());


        return presenters;
    }

    public class splashPresenterBinder extends PresenterField<SplashActivity> {
        public splashPresenterBinder() {
            super(
                    "splashPresenter",
                    PresenterType.LOCAL,
                    null,
                    SplashPresenter.class
            );
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter here being the SplashPresenter that
            // providePresenter below returns.
            target.splashPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity target) {
            return target.provideSplashPresenter();
        }
    }
}
