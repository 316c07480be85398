/*
 * Tells the Moxy binder how to supply SettingsAboutMemberActivity with its one presenter.
 * getPresenterFields returns a single field binder. That binder's providePresenter builds a new
 * SettingsAboutMemberPresenter, and its bind stores the presenter it is handed in the activity's
 * settingsAboutMemberPresenter field.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsAboutMemberPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsAboutMemberActivity$$PresentersBinder extends PresenterBinder<SettingsAboutMemberActivity> {
  @Override
    public List<PresenterField<SettingsAboutMemberActivity>> getPresenterFields() {
        // The list is sized for one entry because the activity has exactly one @InjectPresenter
        // field.
        List<PresenterField<SettingsAboutMemberActivity>> rez = new ArrayList<PresenterField<SettingsAboutMemberActivity>>(1);
            rez.add(new settingsAboutMemberPresenterBinder());
        return rez;
    }

    public class settingsAboutMemberPresenterBinder extends PresenterField<SettingsAboutMemberActivity> {
        public settingsAboutMemberPresenterBinder() {
            // Registers the field under the tag "settingsAboutMemberPresenter" as a LOCAL
            // presenter with no presenter id, typed to SettingsAboutMemberPresenter.
            super("settingsAboutMemberPresenter", PresenterType.LOCAL, null, SettingsAboutMemberPresenter.class);
        }

        @Override
        public void bind(SettingsAboutMemberActivity target, MvpPresenter presenter) {
            // The cast expects a presenter of the class that providePresenter creates.
            target.settingsAboutMemberPresenter = (SettingsAboutMemberPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsAboutMemberActivity delegated) {
            return new SettingsAboutMemberPresenter();
        }
    }

}
