/*
 * Supplies the MVP library with one presenter field for SettingsDeveloperActivity. bind stores the
 * presenter into target.presenter, and providePresenter creates a new SettingsDeveloperPresenter.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsDeveloperPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsDeveloperActivity$$PresentersBinder extends PresenterBinder<SettingsDeveloperActivity> {

    public class settingsDeveloperPresenterBinder extends PresenterField<SettingsDeveloperActivity> {
        @Override
        public void bind(SettingsDeveloperActivity target, MvpPresenter presenter) {
            // The cast matches the SettingsDeveloperPresenter.class declared in the constructor
            // below.
            target.presenter = (SettingsDeveloperPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsDeveloperActivity target) {
            return new SettingsDeveloperPresenter();
        }

        public settingsDeveloperPresenterBinder() {
            // LOCAL type with a null tag means this presenter is not shared by tag with other
            // screens, unlike the WEAK "SettingsFragment" presenter of the other settings
            // activities.
            super("settingsDeveloperPresenter", PresenterType.LOCAL, null, SettingsDeveloperPresenter.class);
        }
    }

    @Override
    public List getPresenterFields() {
        List presenterFields = new ArrayList();
        presenterFields.add(new settingsDeveloperPresenterBinder());
        return presenterFields;
    }
}
