/*
 * Tells the Moxy MVP library how to create and inject the presenter of the coupon-result dialog.
 * It exposes one local presenter field that builds a new ResultCouponActivatePresenter with no
 * dependencies and assigns it to the fragment.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter;

import java.util.ArrayList;
import java.util.List;

public class ResultCouponActivateDialogFragment$$PresentersBinder
        extends PresenterBinder<ResultCouponActivateDialogFragment> {

    /**
     * Returns list of {@link PresenterField} objects
     *
     * @return List of objects
     */
    @Override
    public List getPresenterFields() {
        // Returns a single binder, because the dialog has exactly one presenter field.
        List presenterBinders = new ArrayList();
        presenterBinders.add(new resultCouponActivatePresenterBinder());
        return presenterBinders;
    }


    public class resultCouponActivatePresenterBinder extends PresenterField<ResultCouponActivateDialogFragment> {
        public resultCouponActivatePresenterBinder() {
            // Registers the presenter under the tag "resultCouponActivatePresenter" as a LOCAL
            // presenter, with a null third argument, typed as ResultCouponActivatePresenter.
            super("resultCouponActivatePresenter", PresenterType.LOCAL, null, ResultCouponActivatePresenter.class);
        }

        @Override
        public void bind(ResultCouponActivateDialogFragment delegated, MvpPresenter presenter) {
            // Assigns into the fragment's package-private presenter field, which is reachable
            // because the binder shares its package.
            delegated.presenter = (ResultCouponActivatePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ResultCouponActivateDialogFragment delegated) {
            // Unlike the change-email binder, this one constructs the presenter directly without
            // consulting the fragment, because the presenter takes no constructor arguments.
            return new ResultCouponActivatePresenter();
        }
    }

}
