/*
 * Tells the MVP library how to fill the presenter field of SettingsDefaultActivity.
 * getPresenterFields returns one field descriptor. Its bind method casts the supplied presenter
 * into target.presenter, and providePresenter builds a new SettingsPresenter when none is stored
 * under the tag.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsDefaultActivity$$PresentersBinder extends PresenterBinder<SettingsDefaultActivity> {

    public class settingsPresenterBinder extends PresenterField<SettingsDefaultActivity> {
        @Override
        public void bind(SettingsDefaultActivity target, MvpPresenter presenter) {
            // The cast relies on the descriptor declaring SettingsPresenter.class below. A
            // presenter of another type stored under the same tag would throw ClassCastException
            // here.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsDefaultActivity activity) {
            // Called only when no instance exists under the tag yet, e.g. the screen was restored
            // alone after the process was killed.
            return new SettingsPresenter();
        }

        public settingsPresenterBinder() {
            // Tag and id are both "SettingsFragment" with WEAK type. The
            // SettingsInnerNotificationsActivity binder uses the same tag and id, so the two
            // screens bind to one shared SettingsPresenter rather than to a private one each.
            super("SettingsFragment", PresenterType.WEAK, "SettingsFragment", SettingsPresenter.class);
        }
    }

    @Override
    public List getPresenterFields() {
        List presenterFields = new ArrayList();
        presenterFields.add(new settingsPresenterBinder());
        return presenterFields;
    }
}
