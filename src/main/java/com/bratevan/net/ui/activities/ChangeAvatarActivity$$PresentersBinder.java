/*
 * Tells the presenter library how to create and attach the activity's single presenter. The list
 * holds one field binder, named changeAvatarPresenter, of LOCAL type with a null tag;
 * providePresenter builds a new presenter with no arguments and bind writes it into the activity's
 * presenter field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ChangeAvatarPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeAvatarActivity$$PresentersBinder extends PresenterBinder<ChangeAvatarActivity> {
    @Override
    public List getPresenterFields() {
        ArrayList presenterBinders = new ArrayList();
        presenterBinders.add(new changeAvatarPresenterBinder());
        return presenterBinders;
    }

    public class changeAvatarPresenterBinder extends PresenterField<ChangeAvatarActivity> {
        public changeAvatarPresenterBinder() {
            super("changeAvatarPresenter", PresenterType.LOCAL, null, ChangeAvatarPresenter.class);
        }

        @Override
        public void bind(ChangeAvatarActivity delegated, MvpPresenter presenter) {
            // The cast holds because the presenter handed back is the one providePresenter built.
            delegated.presenter = (ChangeAvatarPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ChangeAvatarActivity delegated) {
            return new ChangeAvatarPresenter();
        }
    }

}
