/*
 * Tells the MVP library how to supply SettingsFragment's presenter and attach it.
 * getPresenterFields returns a single field binder. Its providePresenter builds the presenter
 * through the fragment's createPresenter, and its bind stores the result in the fragment's
 * presenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {

    public class settingsPresenterBinder extends PresenterField<SettingsFragment> {

        public settingsPresenterBinder() {
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast matches what providePresenter returns, since createPresenter builds a
            // SettingsPresenter.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsFragment target) {
            return target.createPresenter();
        }

    }

    @Override
    public List getPresenterFields() {
        ArrayList presenterBinders = new ArrayList<>();
        presenterBinders.add(new settingsPresenterBinder());
        return presenterBinders;
    }

}
