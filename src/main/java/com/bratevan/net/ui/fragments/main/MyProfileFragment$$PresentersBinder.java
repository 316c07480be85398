/*
 * Describes to the MVP library one LOCAL presenter field of MyProfileFragment, tagged
 * myProfilePresenter. The library obtains an instance through providePresenter, which delegates to
 * the fragment's createPresenter. It then calls bind, which stores the instance in the fragment's
 * myProfilePresenter field. Each getPresenterFields call returns a new list holding a single fresh
 * binder.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MyProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment$$PresentersBinder extends PresenterBinder<MyProfileFragment> {

    public class myProfilePresenterBinder extends PresenterField<MyProfileFragment> {
        public myProfilePresenterBinder() {
            super("myProfilePresenter", PresenterType.LOCAL, null, MyProfilePresenter.class);
        }

        @Override
        public void bind(MyProfileFragment target, MvpPresenter presenter) {
            // The cast assumes the library passes back the MyProfilePresenter produced by
            // providePresenter.
            target.myProfilePresenter = (MyProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(MyProfileFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<MyProfileFragment>> getPresenterFields() {
        List<PresenterField<MyProfileFragment>> presenters = new ArrayList<>();

        presenters.add(new myProfilePresenterBinder());
        return presenters;
    }
}
