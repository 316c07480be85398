/*
 * Tells the Moxy MVP library how to supply the password activity's presenter. A single field entry
 * creates a new SettingsChangePasswordPresenter and assigns it to the activity's presenter field.
 * The LOCAL type with a null id keeps the presenter tied to this activity's own delegate rather
 * than shared under a tag.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsChangePasswordActivity$$PresentersBinder extends PresenterBinder<SettingsChangePasswordActivity> {
    @Override
    public List<PresenterField<SettingsChangePasswordActivity>> getPresenterFields() {
        List<PresenterField<SettingsChangePasswordActivity>> presenterFields = new ArrayList<>();
        presenterFields.add(new settingsChangePasswordPresenterBinder());
        return presenterFields;
    }

    public class settingsChangePasswordPresenterBinder extends PresenterField<SettingsChangePasswordActivity> {
        public settingsChangePasswordPresenterBinder() {
            super("settingsChangePasswordPresenter", PresenterType.LOCAL, null, SettingsChangePasswordPresenter.class);
        }

        @Override
        public void bind(SettingsChangePasswordActivity target, MvpPresenter presenter) {
            // Writes the activity's package-private field directly, so this binder has to stay in
            // the activity's package.
            target.presenter = (SettingsChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsChangePasswordActivity delegate) {
            return new SettingsChangePasswordPresenter();
        }
    }
}
