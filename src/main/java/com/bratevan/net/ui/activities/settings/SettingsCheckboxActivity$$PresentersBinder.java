/*
 * Registers the checkbox activity's presenter with Moxy. A single field entry asks the activity's
 * createPresenter for a SettingsPresenter and writes it into the presenter field. It uses the WEAK
 * type with the tag "SettingsFragment", so the instance is looked up by that tag and can be shared
 * with other views that declare the same tag.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsCheckboxActivity$$PresentersBinder extends PresenterBinder<SettingsCheckboxActivity> {
    @Override
    public List<PresenterField<SettingsCheckboxActivity>> getPresenterFields() {
        List<PresenterField<SettingsCheckboxActivity>> presenterFields = new ArrayList<>();
        presenterFields.add(new settingsPresenterBinder());
        return presenterFields;
    }

    public class settingsPresenterBinder extends PresenterField<SettingsCheckboxActivity> {
        public settingsPresenterBinder() {
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsCheckboxActivity target, MvpPresenter presenter) {
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsCheckboxActivity delegate) {
            // Delegating to createPresenter lets the activity pass its dependencies into the
            // constructor.
            return delegate.createPresenter();
        }
    }
}
