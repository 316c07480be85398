/*
 * Tells the MVP library how to supply PollDetailsActivity's presenter. getPresenterFields returns
 * a single field descriptor, which creates a new PollDetailsPresenter with LOCAL type and no tag,
 * then assigns the presenter it is handed into the activity's pollDetailsPresenter field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PollDetailsActivity$$PresentersBinder extends PresenterBinder<PollDetailsActivity> {

    @Override
    public List<PresenterField<PollDetailsActivity>> getPresenterFields() {
        List<PresenterField<PollDetailsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new pollDetailsPresenterBinder());
        return presenters;
    }

    public class pollDetailsPresenterBinder extends PresenterField<PollDetailsActivity> {
        public pollDetailsPresenterBinder() {
            super("pollDetailsPresenter", PresenterType.LOCAL, null, PollDetailsPresenter.class);
        }

        @Override
        public void bind(PollDetailsActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter being the PollDetailsPresenter made by
            // providePresenter.
            target.pollDetailsPresenter = (PollDetailsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PollDetailsActivity delegateToProvidePresenter) {
            return new PollDetailsPresenter();
        }
    }
}
