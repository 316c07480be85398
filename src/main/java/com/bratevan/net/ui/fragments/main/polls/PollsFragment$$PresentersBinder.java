/*
 * Tells the MVP library how to supply and attach the one presenter that PollsFragment declares.
 * getPresenterFields returns a single descriptor: its providePresenter builds a PollsPresenter,
 * and its bind stores the presenter the library hands back in the fragment's pollsPresenter field.
 */
package com.bratevan.net.ui.fragments.main.polls;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.polls.PollsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PollsFragment$$PresentersBinder extends PresenterBinder<PollsFragment> {
    @NonNull
    @Override
    public List<PresenterField<PollsFragment>> getPresenterFields() {
        List<PresenterField<PollsFragment>> list = new ArrayList<>(1);
        list.add(new pollsPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter PollsFragment.pollsPresenter
     */
    public class pollsPresenterBinder extends PresenterField<PollsFragment> {
        public pollsPresenterBinder() {
            // Registers the field under the name pollsPresenter with the LOCAL presenter type, no
            // tag, and PollsPresenter as the presenter class.
            super("pollsPresenter", PresenterType.LOCAL, null, PollsPresenter.class);
        }

        @Override
        public void bind(@NonNull PollsFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on the presenter coming from providePresenter below, which only
            // builds PollsPresenter instances.
            target.pollsPresenter = (PollsPresenter)presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull PollsFragment target) {
            PollsPresenter presenter = new PollsPresenter();
            return presenter;
        }
    }
}
