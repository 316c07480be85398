/*
 * Routes the outcome of a coupon activation to the view: success opens the main screen, and
 * failure closes the dialog.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.ResultCouponActivateView;

@InjectViewState
public class ResultCouponActivatePresenter extends MvpPresenter<ResultCouponActivateView> {

    // region Public methods

    public void onActivationSuccess() {
        getViewState().openMainScreen();
    }

    public void onActivationFailure() {
        getViewState().closeDialog();
    }

    // endregion

}
