/*
 * Moxy calls getPresenterFields to list the activity's single presenter field, then
 * providePresenter to create it and bind to store it. Bind writes clientVersionOutdatedPresenter
 * directly, so that field has to stay non-private and in this package.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ClientVersionOutdatedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the MVP library create ClientVersionOutdatedPresenter and assign it to the activity's
 * clientVersionOutdatedPresenter field.
 */
public class ClientVersionOutdatedActivity$$PresentersBinder extends PresenterBinder<ClientVersionOutdatedActivity> {

    @Override
    public List<PresenterField<ClientVersionOutdatedActivity>> getPresenterFields() {
        List<PresenterField<ClientVersionOutdatedActivity>> result = new ArrayList<>(1);
        result.add(new clientVersionOutdatedPresenterBinder());
        return result;
    }

    public class clientVersionOutdatedPresenterBinder extends PresenterField<ClientVersionOutdatedActivity> {

        public clientVersionOutdatedPresenterBinder() {
            // Registers under the field's name as a LOCAL presenter with no tag; the name and
            // class must agree with the @InjectPresenter field.
            super("clientVersionOutdatedPresenter", PresenterType.LOCAL, null, ClientVersionOutdatedPresenter.class);
        }

        @Override
        public void bind(ClientVersionOutdatedActivity target, MvpPresenter presenter) {
            target.clientVersionOutdatedPresenter = (ClientVersionOutdatedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClientVersionOutdatedActivity delegate) {
            // Created with no arguments, so nothing from the activity reaches the presenter here.
            return new ClientVersionOutdatedPresenter();
        }

    }
}
