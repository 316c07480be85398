/*
 * Tells the Moxy MVP library how to create the change-email dialog's presenter and how to inject
 * it into the dialog. It exposes a single local presenter field whose factory defers to the
 * fragment's own createPresenter.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeEmailDialogFragment$$PresentersBinder extends PresenterBinder<ChangeEmailDialogFragment> {

    /**
     * Returns list of {@link PresenterField} objects
     *
     * @return List of objects
     */
    @Override
    public List getPresenterFields() {
        // Returns a list with exactly one entry, because the dialog holds exactly one presenter.
        List presenterBinders = new ArrayList();
        presenterBinders.add(new settingsChangeEmailPresenterBinder());
        return presenterBinders;
    }


    public class settingsChangeEmailPresenterBinder extends PresenterField<ChangeEmailDialogFragment> {
        public settingsChangeEmailPresenterBinder() {
            // Registers the presenter under the tag "settingsChangeEmailPresenter" as a LOCAL
            // presenter, with a null third argument, typed as SettingsChangeEmailPresenter.
            super("settingsChangeEmailPresenter", PresenterType.LOCAL, null, SettingsChangeEmailPresenter.class);
        }

        @Override
        public void bind(ChangeEmailDialogFragment delegated, MvpPresenter presenter) {
            // Writes directly into the fragment's package-private presenter field, which is why
            // this binder lives in the same package.
            delegated.presenter = (SettingsChangeEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ChangeEmailDialogFragment delegated) {
            // Delegates creation to the fragment, so the presenter receives the application's
            // GlobalNewsDataSource.
            return delegated.createPresenter();
        }
    }

}
