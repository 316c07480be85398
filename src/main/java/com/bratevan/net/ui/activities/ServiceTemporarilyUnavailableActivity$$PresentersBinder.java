/*
 * Supplies Moxy with the single presenter field of ServiceTemporarilyUnavailableActivity. The list
 * from getPresenterFields holds one PresenterField that creates a fresh
 * ServiceUnavailablePresenter on request and writes the presenter it is given into the activity's
 * serviceUnavailablePresenter field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ServiceUnavailablePresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceTemporarilyUnavailableActivity$$PresentersBinder extends PresenterBinder<ServiceTemporarilyUnavailableActivity> {

    @Override
    public List<PresenterField<ServiceTemporarilyUnavailableActivity>> getPresenterFields() {
        List<PresenterField<ServiceTemporarilyUnavailableActivity>> result = new ArrayList<>(1);
        result.add(new serviceUnavailablePresenterBinder());
        return result;
    }

    /**
     * Helper for creating {@link PresenterField} for field {@link ServiceTemporarilyUnavailableActivity#serviceUnavailablePresenter}.
     *
     */
    public class serviceUnavailablePresenterBinder extends PresenterField<ServiceTemporarilyUnavailableActivity> {

        public serviceUnavailablePresenterBinder() {
            // The tag equals the field name; the field is registered with LOCAL type, no explicit
            // id, and the presenter class.
            super("serviceUnavailablePresenter", PresenterType.LOCAL, null, ServiceUnavailablePresenter.class);
        }

        @Override
        public void bind(ServiceTemporarilyUnavailableActivity target, MvpPresenter presenter) {
            // Package-private field access; the cast relies on the presenter having come from
            // providePresenter below.
            target.serviceUnavailablePresenter = (ServiceUnavailablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ServiceTemporarilyUnavailableActivity delegate) {
            // Each call builds a new instance with the no-argument constructor.
            return new ServiceUnavailablePresenter();
        }

    }
}
