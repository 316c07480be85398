/*
 * Tells the Moxy MVP framework which presenter field AboutAppActivity has and how to fill it.
 * getPresenterFields returns one local descriptor for the "aboutAppPresenter" field. The framework
 * builds the presenter through the activity's createPresenter and hands it back through bind.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutAppActivity$$PresentersBinder extends PresenterBinder<AboutAppActivity> {
    public class aboutAppPresenterBinder extends PresenterField<AboutAppActivity> {
        public aboutAppPresenterBinder() {
            super("aboutAppPresenter", PresenterType.LOCAL, null, AboutAppPresenter.class);
        }

        @Override
        public void bind(AboutAppActivity target, MvpPresenter presenter) {
            // The cast holds because the framework passes back the presenter that providePresenter
            // created, which is always an AboutAppPresenter.
            target.presenter = (AboutAppPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(AboutAppActivity target) {
            return target.createPresenter();
        }
    }

    @Override
    public List getPresenterFields() {
        // A new list is built on every call, holding exactly one descriptor.
        ArrayList presenterBinders = new ArrayList();

        presenterBinders.add(new aboutAppPresenterBinder());

        return presenterBinders;
    }
}
