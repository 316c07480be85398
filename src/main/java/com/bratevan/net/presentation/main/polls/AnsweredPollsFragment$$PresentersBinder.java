/*
 * Tells the MVP library that AnsweredPollsFragment has one presenter field and how to fill it. The
 * field holds a LOCAL AnsweredPollsPresenter, which the fragment's createPresenter builds and
 * which is then assigned straight into answeredPollsPresenter.
 */
package com.bratevan.net.presentation.main.polls;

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
        List<PresenterField<AnsweredPollsFragment>> list = new ArrayList();
        list.add(new AnsweredPollsFragment$$PresentersBinder.answeredPollsPresenterBinder());
        return list;
    }

    // Presenter field definition
    public class answeredPollsPresenterBinder extends PresenterField<AnsweredPollsFragment> {

        public answeredPollsPresenterBinder() {
            super("answeredPollsPresenter", PresenterType.LOCAL, null, AnsweredPollsPresenter.class);
        }

        @Override
        public void bind(AnsweredPollsFragment target, MvpPresenter presenter) {
            // The direct assignment works only while the field stays non-private and in this
            // package.
            target.answeredPollsPresenter = (AnsweredPollsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(AnsweredPollsFragment target) {
            // Creation is left to the fragment, which supplies the presenter's dependency.
            return target.createPresenter();
        }
    }
}
