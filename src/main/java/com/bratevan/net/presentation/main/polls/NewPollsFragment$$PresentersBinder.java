/*
 * Tells the Moxy presenter machinery how to create and attach the one presenter of
 * NewPollsFragment. getPresenterFields hands back a single field descriptor. The library asks that
 * descriptor for a new NewPollsPresenter through providePresenter and then stores it in the
 * fragment through bind.
 */
package com.bratevan.net.presentation.main.polls;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.NewPollsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the one presenter field of NewPollsFragment. The name string must match that field.
 */
public class NewPollsFragment$$PresentersBinder extends PresenterBinder<NewPollsFragment> {
    @Override
    public List<PresenterField<NewPollsFragment>> getPresenterFields() {
        // A new list is built on each call and holds one descriptor, so a second presenter field
        // in the fragment would need a second entry here.
        List<PresenterField<NewPollsFragment>> list = new ArrayList();
        list.add(new NewPollsFragment$$PresentersBinder.newPollsPresenterBinder());
        return list;
    }

    // Presenter field definition
    public class newPollsPresenterBinder extends PresenterField<NewPollsFragment> {

        public newPollsPresenterBinder() {
            // The class passed here has to agree with the cast in bind and with the type
            // providePresenter returns.
            super("newPollsPresenter", PresenterType.LOCAL, null, NewPollsPresenter.class);
        }

        @Override
        public void bind(NewPollsFragment target, MvpPresenter presenter) {
            // This writes the field directly, so newPollsPresenter must not be private in
            // NewPollsFragment. The cast holds because providePresenter only ever builds a
            // NewPollsPresenter.
            target.newPollsPresenter = (NewPollsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(NewPollsFragment target) {
            // Nothing is read from the fragment, so every presenter is built the same way.
            return new NewPollsPresenter();
        }
    }
}
