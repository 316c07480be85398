/*
 * Tells the Moxy binder how to supply SettingsLogoutActivity with its one presenter.
 * getPresenterFields returns a single field binder. That binder's providePresenter creates a new
 * SettingsLogoutPresenter, and its bind stores the presenter it is given in the activity's
 * settingsLogoutPresenter field.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsLogoutPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsLogoutActivity$$PresentersBinder extends PresenterBinder<SettingsLogoutActivity> {
  @Override
    public List<PresenterField<SettingsLogoutActivity>> getPresenterFields() {
        List<PresenterField<SettingsLogoutActivity>> rez = new ArrayList<PresenterField<SettingsLogoutActivity>>(1);
            rez.add(new settingsLogoutPresenterBinder());
        return rez;
    }

    public class settingsLogoutPresenterBinder extends PresenterField<SettingsLogoutActivity> {
        public settingsLogoutPresenterBinder() {
            // Registers the field under the tag "settingsLogoutPresenter" as a LOCAL presenter
            // with no presenter id, typed to SettingsLogoutPresenter.
            super("settingsLogoutPresenter", PresenterType.LOCAL, null, SettingsLogoutPresenter.class);
        }

        @Override
        public void bind(SettingsLogoutActivity target, MvpPresenter presenter) {
            // The cast expects a presenter of the class that providePresenter creates.
            target.settingsLogoutPresenter = (SettingsLogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsLogoutActivity delegated) {
            return new SettingsLogoutPresenter();
        }
    }

}
