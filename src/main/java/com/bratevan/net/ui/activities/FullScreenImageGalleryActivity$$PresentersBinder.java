/*
 * Tells the presenter library how to create and attach the gallery's one presenter, using a typed
 * list of field binders. The single binder names the field fullScreenImageGalleryPresenter, uses
 * LOCAL type with a null tag, builds a new presenter in providePresenter, and stores it in the
 * activity's presenter field in bind.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImageGalleryActivity$$PresentersBinder extends PresenterBinder<FullScreenImageGalleryActivity> {
    @Override
    public List<PresenterField<FullScreenImageGalleryActivity>> getPresenterFields() {
        // The list holds exactly one binder because the activity has one presenter field.
        List<PresenterField<FullScreenImageGalleryActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new fullScreenImageGalleryPresenterBinder());
        return presenterBinders;
    }

    public class fullScreenImageGalleryPresenterBinder extends PresenterField<FullScreenImageGalleryActivity> {
        public fullScreenImageGalleryPresenterBinder() {
            super("fullScreenImageGalleryPresenter", PresenterType.LOCAL, null, FullScreenImageGalleryPresenter.class);
        }

        @Override
        public void bind(FullScreenImageGalleryActivity delegated, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is the one providePresenter built.
            delegated.presenter = (FullScreenImageGalleryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FullScreenImageGalleryActivity delegated) {
            return new FullScreenImageGalleryPresenter();
        }
    }

}
