/*
 * Tells the MVP delegate how to create and attach the one presenter of ReadyPhrasesDialogFragment.
 * getPresenterFields returns a single field descriptor. The library calls providePresenter on it
 * when no presenter is stored under its tag, then calls bind to write the presenter into the
 * fragment.
 */
package com.bratevan.net.presentation.chat.readyphrases;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ReadyPhrasesDialogFragment$$PresentersBinder extends PresenterBinder<ReadyPhrasesDialogFragment> {
    @Override
    public List<PresenterField<ReadyPhrasesDialogFragment>> getPresenterFields() {
        List<PresenterField<ReadyPhrasesDialogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new readyPhrasesPresenterBinder());

        return presenters;
    }

    public class readyPhrasesPresenterBinder extends PresenterField<ReadyPhrasesDialogFragment> {
        public readyPhrasesPresenterBinder() {
            // The tag "readyPhrasesPresenter" keys the stored presenter, and LOCAL ties that
            // presenter to this fragment's own delegate rather than sharing it with other views.
            super("readyPhrasesPresenter", PresenterType.LOCAL, null, ReadyPhrasesPresenter.class);
        }

        public void bind(ReadyPhrasesDialogFragment target, MvpPresenter presenter) {
            target.readyPhrasesPresenter = (ReadyPhrasesPresenter) presenter;
        }

        public MvpPresenter<? extends Object> providePresenter(ReadyPhrasesDialogFragment target) {
            return target.provideReadyPhrasesPresenter();
        }
    }
}
