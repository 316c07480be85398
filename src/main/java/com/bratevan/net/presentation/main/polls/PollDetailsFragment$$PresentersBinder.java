/*
 * Tells the MVP library how to create and attach the poll details presenter for a
 * PollDetailsFragment. getPresenterFields hands back a single field descriptor. Its
 * providePresenter asks the fragment to build the presenter, and its bind stores that presenter in
 * the fragment's presenter field.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PollDetailsFragment$$PresentersBinder extends PresenterBinder<PollDetailsFragment> {

    @Override
    public List getPresenterFields() {
        final List presenterBinders = new ArrayList();
        presenterBinders.add(new PollDetailsFragment$$PresentersBinder.pollDetailsPresenterBinder());
        return presenterBinders;
    }

    /**
     * Describes the fragment's one presenter field: how its presenter is obtained and how it is
     * attached.
     */
    public class pollDetailsPresenterBinder extends PresenterField<PollDetailsFragment> {

        @Override
        public MvpPresenter providePresenter(PollDetailsFragment target) {
            return target.createPresenter();
        }

        @Override
        public void bind(PollDetailsFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter for this field is produced by providePresenter,
            // which returns the fragment's own PollDetailsPresenter.
            target.presenter = (PollDetailsPresenter) presenter;
        }

        public pollDetailsPresenterBinder() {
            // Registers the field under the name "pollDetailsPresenter" as a LOCAL presenter with
            // a null tag, typed as PollDetailsPresenter.
            super("pollDetailsPresenter", PresenterType.LOCAL, null, PollDetailsPresenter.class);
        }
    }
}
