/*
 * Tells the MVP library that RatingsDialogFragment has one presenter field and how to fill it.
 * getPresenterFields returns a one-entry list whose descriptor creates a RatingsPresenter through
 * providePresenter. bind writes the presenter the library hands back into the fragment's
 * ratingsPresenter field.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.RatingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class RatingsDialogFragment$$PresentersBinder extends PresenterBinder<RatingsDialogFragment> {

    @Override
    public List<PresenterField<RatingsDialogFragment>> getPresenterFields() {
		// Capacity 1 matches the single presenter field added below.
		List<PresenterField<RatingsDialogFragment>> list = new ArrayList<>(1);

		PresenterField<RatingsDialogFragment> presenterField;

		presenterField = new ratingsPresenterBinder();
		list.add(presenterField);

        return list;
    }

    /**
     * Presenter binder for field com.bratevan.net.mvp.presenters.RatingsPresenter ratingsPresenter in class com.bratevan.net.ui.fragments.settings.RatingsDialogFragment
     */
    public class ratingsPresenterBinder extends PresenterField<RatingsDialogFragment> {

        public ratingsPresenterBinder() {
            // Passes the field name, the LOCAL presenter type, null and the presenter class to the
            // base descriptor.
            super("ratingsPresenter", PresenterType.LOCAL, null, RatingsPresenter.class);
        }

        @Override
        public void bind(RatingsDialogFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being one that providePresenter below created.
            target.ratingsPresenter = (RatingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RatingsDialogFragment target) {
            // Each call builds a fresh presenter with no arguments; nothing from target is read.
            return new RatingsPresenter();
        }
    }

}
