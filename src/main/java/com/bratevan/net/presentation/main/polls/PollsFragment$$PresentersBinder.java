/*
 * Tells the Moxy presenter machinery how to create the presenter of PollsFragment and store it in
 * that fragment's presenter field. The library reads the one descriptor from getPresenterFields,
 * builds the presenter with providePresenter, then hands it to bind.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.PollsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the one presenter field of PollsFragment. The name string must match that field.
 */
public class PollsFragment$$PresentersBinder extends PresenterBinder<PollsFragment> {
    @Override
    public List<PresenterField<PollsFragment>> getPresenterFields() {
        // A new list with exactly one descriptor is built on each call.
        List<PresenterField<PollsFragment>> list = new ArrayList();
        list.add(new PollsFragment$$PresentersBinder.presenterBinder());
        return list;
    }

    // Presenter field definition
    public class presenterBinder extends PresenterField<PollsFragment> {

        public presenterBinder() {
            // The name and class given here must agree with the field that bind writes and with
            // its cast.
            super("presenter", PresenterType.LOCAL, null, PollsPresenter.class);
        }

        @Override
        public void bind(PollsFragment target, MvpPresenter presenter) {
            // This writes the field directly, so presenter must stay visible to this package. The
            // cast is valid because providePresenter only creates PollsPresenter.
            target.presenter = (PollsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(PollsFragment target) {
            // Every call builds a new PollsPresenter with no input from the fragment.
            return new PollsPresenter();
        }
    }
}
