package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter binder for the MVP library: names the field that holds the presenter and creates a new
 * one when needed.
 */
public class AddSocialNetworkPhotoActivity$$PresentersBinder extends PresenterBinder<AddSocialNetworkPhotoActivity> {

    public class addSocialNetworkPhotoPresenterBinder extends PresenterField<AddSocialNetworkPhotoActivity> {
        public addSocialNetworkPhotoPresenterBinder() {
            // The field name string must match the activity field that bind assigns.
            super("addSocialNetworkPhotoPresenter", PresenterType.LOCAL, null, AddSocialNetworkPhotoPresenter.class);
        }

        @Override
        public void bind(AddSocialNetworkPhotoActivity target, MvpPresenter presenter) {
            // Assigns the field directly, so it must not be private in the activity.
            target.addSocialNetworkPhotoPresenter = (AddSocialNetworkPhotoPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(AddSocialNetworkPhotoActivity target) {
            return new AddSocialNetworkPhotoPresenter();
        }
    }

    @Override
    public List getPresenterFields() {
        List<PresenterField<AddSocialNetworkPhotoActivity>> list = new ArrayList<>();
        list.add(new addSocialNetworkPhotoPresenterBinder());

        return list;
    }
}
