/*
 * Tells the MVP library which presenter field HelpFragment has and how to fill it:
 * getPresenterFields returns one descriptor, whose providePresenter makes a new HelpPresenter and
 * whose bind stores the presenter it is handed into the fragment's helpPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.HelpPresenter;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment$$PresentersBinder extends PresenterBinder<HelpFragment> {
    @Override
    public List<PresenterField<HelpFragment>> getPresenterFields() {
        List<PresenterField<HelpFragment>> list = new ArrayList(1);
        list.add(new helpPresenterBinder());
        return list;
    }

    /**
     * Describes the helpPresenter field. It must sit in the fragment's package because that field
     * has no access modifier.
     */
    public class helpPresenterBinder extends PresenterField<HelpFragment> {
        public helpPresenterBinder() {
            super("helpPresenter", PresenterType.LOCAL, (String)null, HelpPresenter.class);
        }

        @Override
        public void bind(HelpFragment target, MvpPresenter presenter) {
            target.helpPresenter = (HelpPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HelpFragment target) {
            return new HelpPresenter();
        }
    }
}
