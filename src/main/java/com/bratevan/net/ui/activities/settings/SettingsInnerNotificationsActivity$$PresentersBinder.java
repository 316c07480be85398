/*
 * Gives SettingsInnerNotificationsActivity two presenters through the MVP library. The first is
 * the SettingsPresenter shared under the "SettingsFragment" tag, and the second is its own
 * SettingsNotificationPresenter. getPresenterFields lists both descriptors. For each one, bind
 * casts the supplied presenter into the matching activity field, and providePresenter builds a new
 * instance when none is available.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsInnerNotificationsActivity$$PresentersBinder extends PresenterBinder<SettingsInnerNotificationsActivity> {

    public class settingsPresenterBinder extends PresenterField<SettingsInnerNotificationsActivity> {
        @Override
        public void bind(SettingsInnerNotificationsActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter stored under the tag is a SettingsPresenter, as the
            // constructor below declares.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsInnerNotificationsActivity activity) {
            // Called only when no instance exists under the tag yet, e.g. the screen was restored
            // alone after the process was killed.
            return new SettingsPresenter();
        }

        public settingsPresenterBinder() {
            // Uses the same WEAK tag and id as SettingsDefaultActivity$$PresentersBinder, so both
            // screens bind to one SettingsPresenter instance while it exists.
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }
    }

    public class settingsNotificationPresenterBinder extends PresenterField<SettingsInnerNotificationsActivity> {
        @Override
        public void bind(SettingsInnerNotificationsActivity target, MvpPresenter presenter) {
            // Writes to a different field than settingsPresenterBinder, so the two descriptors
            // never overwrite each other's presenter.
            target.notificationPresenter = (SettingsNotificationPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsInnerNotificationsActivity target) {
            return new SettingsNotificationPresenter();
        }

        public settingsNotificationPresenterBinder() {
            // LOCAL type with a null tag, so this presenter belongs to this activity alone and is
            // shared with no other screen.
            super("settingsNotificationPresenter", PresenterType.LOCAL, null, SettingsNotificationPresenter.class);
        }
    }

    @Override
    public List getPresenterFields() {
        List presenterFields = new ArrayList();
        presenterFields.add(new settingsPresenterBinder());
        // One descriptor per presenter field. Without this entry, notificationPresenter would
        // never be assigned.
        presenterFields.add(new settingsNotificationPresenterBinder());
        return presenterFields;
    }
}
