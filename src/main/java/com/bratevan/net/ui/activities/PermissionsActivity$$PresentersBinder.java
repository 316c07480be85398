/*
 * Tells the MVP library about the permission screen's one presenter, how to create it and where to
 * store it.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.PermissionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PermissionsActivity$$PresentersBinder extends PresenterBinder<PermissionsActivity> {

    public class permissionsPresenterBinder extends PresenterField<PermissionsActivity> {
        public permissionsPresenterBinder() {
            // LOCAL presenter with the tag "permissionsPresenter" and no custom id.
            super("permissionsPresenter", PresenterType.LOCAL, null, PermissionsPresenter.class);
        }

        @Override
        public void bind(PermissionsActivity target, MvpPresenter presenter) {
            // Unchecked cast into the activity's injected field, so the presenter must be a
            // PermissionsPresenter.
            target.permissionsPresenter = (PermissionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PermissionsActivity delegate) {
            // Each call creates a new presenter with no arguments.
            return new PermissionsPresenter();
        }
    }

    @Override
    public List<PresenterField<PermissionsActivity>> getPresenterFields() {
        // Sized for the one field added below.
        List<PresenterField<PermissionsActivity>> presenterFields
                = new ArrayList<>(1);

        presenterFields.add(new permissionsPresenterBinder());
        return presenterFields;
    }
}
