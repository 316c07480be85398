/*
 * Tells the MVP library which presenters SettingsChangeEmailActivity needs and how to create and
 * attach them. getPresenterFields lists two descriptors: the settings presenter first and the
 * change-email presenter second. Each providePresenter calls the matching factory method on the
 * activity, and each bind stores the instance in the matching field, presenter or
 * changeEmailPresenter.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsChangeEmailActivity$$PresentersBinder extends PresenterBinder<SettingsChangeEmailActivity> {
    @Override // com.arellomobile.mvp.PresenterBinder
    public List getPresenterFields() {
        List list = new ArrayList();
        list.add(new settingsPresenterBinder());
        list.add(new settingsChangeEmailPresenterBinder());
        return list;
    }

    public class settingsPresenterBinder extends PresenterField<SettingsChangeEmailActivity> {
        public settingsPresenterBinder() {
            // WEAK type, with SettingsFragment as both the tag and the presenter id. This
            // presenter is looked up under that key instead of the per-activity key used below.
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsChangeEmailActivity target, MvpPresenter presenter) {
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsChangeEmailActivity delegate) {
            return delegate.createSettingsPresenter();
        }
    }

    public class settingsChangeEmailPresenterBinder extends PresenterField<SettingsChangeEmailActivity> {
        public settingsChangeEmailPresenterBinder() {
            // LOCAL type with no presenter id, tied to this activity alone.
            super("settingsChangeEmailPresenter", PresenterType.LOCAL, null, SettingsChangeEmailPresenter.class);
        }

        @Override
        public void bind(SettingsChangeEmailActivity target, MvpPresenter presenter) {
            target.changeEmailPresenter = (SettingsChangeEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsChangeEmailActivity delegate) {
            // Unlike the coupon binder, both fields here delegate creation to the activity so it
            // can pass in the application's dependencies.
            return delegate.createChangeEmailPresenter();
        }
    }
}
