/*
 * Tells the Moxy MVP library how to supply and assign SettingsDefaultDialogFragment's
 * settingsPresenter. getPresenterFields lists a single field binder: its providePresenter creates
 * a new SettingsPresenter, and its bind stores the presenter the library hands back into the
 * fragment's field.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsDefaultDialogFragment$$PresentersBinder extends PresenterBinder<SettingsDefaultDialogFragment> {
    public class settingsPresenterBinder extends PresenterField<SettingsDefaultDialogFragment> {
        public settingsPresenterBinder() {
            // The tag, presenter type and id mirror the @InjectPresenter annotation on
            // settingsPresenter and have to change together with it.
            super("SettingsFragment", PresenterType.WEAK, "SettingsDefaultActivity", SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsDefaultDialogFragment target, MvpPresenter presenter) {
            target.settingsPresenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsDefaultDialogFragment delegate) {
            return new SettingsPresenter();
        }
    }

    @Override
    public List<PresenterField<SettingsDefaultDialogFragment>> getPresenterFields() {
        // A capacity of 1 matches the single presenter field.
        ArrayList<PresenterField<SettingsDefaultDialogFragment>> presenterFields = 
                new ArrayList<PresenterField<SettingsDefaultDialogFragment>>(1);

        presenterFields.add(new settingsPresenterBinder());

        return presenterFields;
    }
}
