/*
 * Tells the Moxy MVP library how to supply MyGuestsFragment's presenter: getPresenterFields
 * returns one field entry, whose providePresenter creates a new MyGuestsPresenter and whose bind
 * writes the presenter the library hands back into the fragment's myGuestsPresenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MyGuestsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyGuestsFragment$$PresentersBinder extends PresenterBinder<MyGuestsFragment> {

    public class myGuestsPresenterBinder extends PresenterField<MyGuestsFragment> {
        public myGuestsPresenterBinder() {
            // Field name and presenter class identify the entry; LOCAL type ties the presenter to
            // this view rather than a global instance, and no tag is given.
            super("myGuestsPresenter", PresenterType.LOCAL, null, MyGuestsPresenter.class);
        }

        @Override
        public void bind(MyGuestsFragment target, MvpPresenter presenter) {
            target.myGuestsPresenter = (MyGuestsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyGuestsFragment target) {
            return new MyGuestsPresenter();
        }
    }

    @Override
    public List<PresenterField<MyGuestsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field.
        List<PresenterField<MyGuestsFragment>> list = new ArrayList<>(1);
        list.add(new myGuestsPresenterBinder());
        return list;
    }
}
