/*
 * Tells the MVP library that ReviewsDialogFragment has one presenter field and how to fill it.
 * getPresenterFields returns a one-entry list whose descriptor creates a ReviewsDialogPresenter
 * through providePresenter. bind writes the presenter the library hands back into the fragment's
 * reviewsDialogPresenter field.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ReviewsDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReviewsDialogFragment$$PresentersBinder extends PresenterBinder<ReviewsDialogFragment> {

    @Override
    public List<PresenterField<ReviewsDialogFragment>> getPresenterFields() {
		// Capacity 1 matches the single presenter field added below.
		List<PresenterField<ReviewsDialogFragment>> list = new ArrayList<>(1);

		PresenterField<ReviewsDialogFragment> presenterField;

		presenterField = new reviewsDialogPresenterBinder();
		list.add(presenterField);

        return list;
    }

    /**
     * Presenter binder for field com.bratevan.net.mvp.presenters.ReviewsDialogPresenter reviewsDialogPresenter in class com.bratevan.net.ui.fragments.settings.ReviewsDialogFragment
     */
    public class reviewsDialogPresenterBinder extends PresenterField<ReviewsDialogFragment> {

        public reviewsDialogPresenterBinder() {
            // Passes the field name, the LOCAL presenter type, null and the presenter class to the
            // base descriptor.
            super("reviewsDialogPresenter", PresenterType.LOCAL, null, ReviewsDialogPresenter.class);
        }

        @Override
        public void bind(ReviewsDialogFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being one that providePresenter below created.
            target.reviewsDialogPresenter = (ReviewsDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReviewsDialogFragment target) {
            // Each call builds a fresh presenter with no arguments; nothing from target is read.
            return new ReviewsDialogPresenter();
        }
    }

}
