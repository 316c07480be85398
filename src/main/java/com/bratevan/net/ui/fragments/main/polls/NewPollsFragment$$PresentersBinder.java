/*
 * Tells the MVP library how to supply and attach the one presenter that NewPollsFragment declares.
 * getPresenterFields returns a single field descriptor: its providePresenter builds a
 * NewPollsPresenter, and its bind writes the presenter the library hands back into the fragment's
 * newPollsPresenter field.
 */
package com.bratevan.net.ui.fragments.main.polls;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.NewPollsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewPollsFragment$$PresentersBinder extends PresenterBinder<NewPollsFragment> {
    @NonNull
    @Override
    public List<PresenterField<NewPollsFragment>> getPresenterFields() {
        List<PresenterField<NewPollsFragment>> list = new ArrayList<>(1);
        list.add(new newPollsPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter NewPollsFragment.newPollsPresenter
     */
    public class newPollsPresenterBinder extends PresenterField<NewPollsFragment> {
        public newPollsPresenterBinder() {
            // Registers the field under the name newPollsPresenter with the LOCAL presenter type,
            // no tag, and NewPollsPresenter as the presenter class.
            super("newPollsPresenter", PresenterType.LOCAL, null, NewPollsPresenter.class);
        }

        @Override
        public void bind(@NonNull NewPollsFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which only
            // builds NewPollsPresenter instances.
            target.newPollsPresenter = (NewPollsPresenter)presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull NewPollsFragment target) {
            NewPollsPresenter presenter = new NewPollsPresenter();
            return presenter;
        }
    }
}
