/*
 * Tells the MVP library how to supply CouponActivateActivity's presenter. getPresenterFields
 * returns one field descriptor: its providePresenter builds a CouponActivatePresenter, and its
 * bind stores that instance in the activity's presenter field.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.CouponActivatePresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivateActivity$$PresentersBinder extends PresenterBinder<CouponActivateActivity> {
    @Override // com.arellomobile.mvp.PresenterBinder
    public List getPresenterFields() {
        List list = new ArrayList();
        list.add(new couponActivatePresenterBinder());
        return list;
    }

    public class couponActivatePresenterBinder extends PresenterField<CouponActivateActivity> {
        public couponActivatePresenterBinder() {
            // Uses the tag couponActivatePresenter, LOCAL type and no presenter id. The class
            // argument must match what providePresenter returns.
            super("couponActivatePresenter", PresenterType.LOCAL, null, CouponActivatePresenter.class);
        }

        @Override
        public void bind(CouponActivateActivity target, MvpPresenter presenter) {
            target.presenter = (CouponActivatePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(CouponActivateActivity delegate) {
            // The delegate is not used; each call builds a new presenter with no arguments.
            return new CouponActivatePresenter();
        }
    }
}
