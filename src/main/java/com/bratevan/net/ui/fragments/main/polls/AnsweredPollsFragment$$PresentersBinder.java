/*
 * Describes to Moxy the one presenter field of AnsweredPollsFragment. The descriptor list holds a
 * single entry, which creates an AnsweredPollsPresenter and stores it in the fragment's
 * answeredPollsPresenter field.
 */
package com.bratevan.net.ui.fragments.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnsweredPollsFragment$$PresentersBinder extends PresenterBinder<AnsweredPollsFragment> {

    @Override
    public List<PresenterField<AnsweredPollsFragment>> getPresenterFields() {
        // Sized for the single presenter field added below.
        List<PresenterField<AnsweredPollsFragment>> presenters = new ArrayList<>(1);
        //noinspection unchecked
        presenters.add(new answeredPollsPresenterBinder());
        return presenters;
    }

    public class answeredPollsPresenterBinder extends PresenterField<AnsweredPollsFragment> {
        @SuppressWarnings("unchecked")
        public answeredPollsPresenterBinder() {
            // The string names the field to fill, and LOCAL scopes the presenter to this view's
            // own presenter store.
            super("answeredPollsPresenter", PresenterType.LOCAL, null, AnsweredPollsPresenter.class);
        }

        @Override
        public void bind(AnsweredPollsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only builds AnsweredPollsPresenter objects.
            target.answeredPollsPresenter = (AnsweredPollsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AnsweredPollsFragment target) {
            // Builds a new presenter with no arguments and uses nothing from the target fragment.
            return new AnsweredPollsPresenter();
        }
    }
}
