/*
 * Tells the Moxy MVP library how to fill ReturnToProfileActivity's returnToProfilePresenter field.
 * getPresenterFields returns a list holding one PresenterField; that field's providePresenter
 * makes a new ReturnToProfilePresenter, and its bind casts the supplied presenter into the
 * activity's field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ReturnToProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReturnToProfileActivity$$PresentersBinder extends PresenterBinder<ReturnToProfileActivity> {

    @Override
    public List<PresenterField<ReturnToProfileActivity>> getPresenterFields() {
        List<PresenterField<ReturnToProfileActivity>> result = new ArrayList<>(1);
        result.add(new returnToProfilePresenterBinder());
        return result;
    }

    /**
     * Helper for creating {@link PresenterField} for field {@link ReturnToProfileActivity#returnToProfilePresenter}.
     *
     */
    public class returnToProfilePresenterBinder extends PresenterField<ReturnToProfileActivity> {

        public returnToProfilePresenterBinder() {
            // The tag equals the field name; the field is registered with LOCAL type, no explicit
            // id, and the presenter class.
            super("returnToProfilePresenter", PresenterType.LOCAL, null, ReturnToProfilePresenter.class);
        }

        @Override
        public void bind(ReturnToProfileActivity target, MvpPresenter presenter) {
            // The direct field write works because the field is package-private and this class
            // shares its package; the cast relies on the presenter having come from
            // providePresenter.
            target.returnToProfilePresenter = (ReturnToProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReturnToProfileActivity delegate) {
            return new ReturnToProfilePresenter();
        }

    }
}
