/*
 * Moxy asks getPresenterFields for the activity's single presenter field, calls providePresenter
 * when it must create that presenter, and calls bind to hand it to the activity. Bind assigns the
 * presenter field directly, so that field must stay non-private and in this package.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.AddAvatarPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields AddAvatarActivity has and how to create and inject each one.
 */
public class AddAvatarActivity$$PresentersBinder extends PresenterBinder<AddAvatarActivity> {

    public class presenterBinder extends PresenterField<AddAvatarActivity> {
        public presenterBinder() {
            // Field name, LOCAL type, no tag and presenter class; the name and class must match
            // the @InjectPresenter field in AddAvatarActivity.
            super("presenter", PresenterType.LOCAL, null, AddAvatarPresenter.class);
        }

        @Override
        public void bind(AddAvatarActivity target, MvpPresenter presenter) {
            target.presenter = (AddAvatarPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddAvatarActivity delegate) {
            return new AddAvatarPresenter();
        }
    }

    @Override
    public List<PresenterField<AddAvatarActivity>> getPresenterFields() {
        List<PresenterField<AddAvatarActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new presenterBinder());
        return presenterFields;
    }
}
