package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.CouponModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.views.CouponActivateView;
import com.bratevan.net.rest.RestService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Activates a coupon code with the server (Coupon/CouponActivate) and shows its answer: the coupon
 * activated (what it gave), or the server's reason why not.
 */
@InjectViewState
public class CouponActivatePresenter extends MvpPresenter<CouponActivateView> {

    private Disposable activation;

    // region Public methods

    /**
     * One activation at a time; a code sent while one is on its way is ignored.
     */
    public void activateCoupon(String code) {
        if (activation != null && !activation.isDisposed()) {
            return;
        }
        getViewState().showLoading();
        activation = Single.fromCallable(() -> RestService.getInstance().taskCouponActivate(code.trim()).execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().hideLoading())
                .subscribe(this::onAnswer, throwable -> getViewState().showMessage(
                        BrateVanApplication.getAppContext().getString(R.string.service_temporarily_error_network)));
    }

    public void clearCode() {
        getViewState().clearCode();
    }

    // endregion

    private void onAnswer(Response<CouponModel> response) {
        CouponModel couponModel = response.body();
        if (!response.isSuccessful() || couponModel == null || couponModel.getAlertCode() == null) {
            getViewState().showMessage(BrateVanApplication.getAppContext().getString(R.string.service_temporarily_unavailable));
            return;
        }
        if (MessageServerModel.CODE_SUCCESS.equals(couponModel.getAlertCode())) {
            getViewState().clearCode();
            getViewState().onActivationSucceeded();
        }
        getViewState().showResult(couponModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activation != null) {
            activation.dispose();
        }
    }
}
