/*
 * Supplies the MVP library with the single presenter field of MyPhotosFragment: how to build it,
 * through the fragment's createPresenter, and how to assign it to the fragment.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MyPhotosPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyPhotosFragment$$PresentersBinder extends PresenterBinder<MyPhotosFragment> {

    /**
     * Registers the field under the tag "myPhotosPresenter" as a LOCAL presenter, with no
     * presenter id.
     */
    public class myPhotosPresenterBinder extends PresenterField<MyPhotosFragment> {
        public myPhotosPresenterBinder() {
            super("myPhotosPresenter", PresenterType.LOCAL, null, MyPhotosPresenter.class);
        }

        @Override
        public void bind(MyPhotosFragment target, MvpPresenter presenter) {
            // Writes the fragment's package-visible presenter field directly, so that field cannot
            // be private.
            target.presenter = (MyPhotosPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(MyPhotosFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List getPresenterFields() {
        // The list always holds exactly one binder, for the one presenter field.
        ArrayList<PresenterField<MyPhotosFragment>> presenters = new ArrayList<>();

        presenters.add(new myPhotosPresenterBinder());
        return presenters;
    }
}
