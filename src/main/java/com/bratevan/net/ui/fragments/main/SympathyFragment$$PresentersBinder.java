/*
 * Lets the MVP library create and inject the fragment's single presenter: getPresenterFields
 * returns one field descriptor, whose providePresenter asks the fragment to build the presenter
 * and whose bind stores it in the fragment's sympathyPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SympathyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Associator between PresenterBinder and Presenter.
 *
 * @see PresenterBinder
 */
public class SympathyFragment$$PresentersBinder extends PresenterBinder<SympathyFragment> {
    @Override
    public List<PresenterField<SympathyFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field this fragment declares.
        List<PresenterField<SympathyFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new sympathyPresenterBinder());
        return presenterFields;
    }

    public class sympathyPresenterBinder extends PresenterField<SympathyFragment> {
        public sympathyPresenterBinder() {
            // The string names the target field, LOCAL scope keeps the presenter per view instance
            // rather than shared globally, and the presenter id is left null.
            super("sympathyPresenter", PresenterType.LOCAL, null, SympathyPresenter.class);
        }

        @Override
        public void bind(SympathyFragment target, MvpPresenter presenter) {
            target.sympathyPresenter = (SympathyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SympathyFragment delegate) {
            // Building goes through the fragment so the presenter receives the fragment's current
            // tabPosition.
            return delegate.provideSympathyPresenter();
        }
    }
}
