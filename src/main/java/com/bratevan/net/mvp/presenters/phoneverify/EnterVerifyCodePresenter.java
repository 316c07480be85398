package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.views.phoneverify.EnterVerifyCodeView;

import org.greenrobot.eventbus.EventBus;

import belrevia.feature.sms_retrieved.api.domain.SmsCodeNews;
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The code entry: checks the code the server sent to the number (PhoneVerify/CheckCode) and lets
 * the member ask for a new code once RESEND_SECONDS have passed since the last one; a code read
 * from the SMS itself (belrevia.feature.sms_retrieved) is checked the same way.
 */
@InjectViewState
public class EnterVerifyCodePresenter extends MvpPresenter<EnterVerifyCodeView> {

    static final long RESEND_SECONDS = 60;

    private final String countryCode;
    private final String phoneNumber;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable timer;
    private boolean verifying;

    public EnterVerifyCodePresenter(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        startResendTimer();
        listenForSmsCode();
    }

    /**
     * The app graph sets up the SMS retrieval feature; the code in the SMS that reaches the device
     * is checked as if typed.
     */
    private void listenForSmsCode() {
        SmsRetrievedFeatureApi sms = BrateVanApplication.getInstance().getComponentsHolder().getComponent().provideSmsRetrievedFeatureApi();
        sms.getSmsRetrieverDataSource().startSmsRetriever();
        disposables.add(BrateVanApplication.getInstance().getGlobalNewsDataSource().observeNews()
                .ofType(SmsCodeNews.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(news -> verifyCode(news.getCode()), Throwable::printStackTrace));
    }

    public void verifyCode(String code) {
        if (verifying) {
            return;
        }
        verifying = true;
        getViewState().showVerifyProgress();
        disposables.add(PhoneCodeRequests.checkCode(countryCode, phoneNumber, code)
                .doFinally(() -> {
                    verifying = false;
                    getViewState().hideVerifyProgress();
                })
                .subscribe(answer -> {
                    if (answer.isSuccess()) {
                        EventBus.getDefault().post(PhoneVerifyEvent.verified(countryCode, phoneNumber));
                    } else {
                        getViewState().showError(answer.getAlertMessage());
                    }
                }, throwable -> getViewState().onNetworkError()));
    }

    /** A new code to the same number; the wait starts again once it is sent. */
    public void requestCode(String countryCode, String phoneNumber) {
        getViewState().showProgress();
        disposables.add(PhoneCodeRequests.sendCode(countryCode, phoneNumber)
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(answer -> {
                    if (answer.isSuccess()) {
                        startResendTimer();
                    } else {
                        getViewState().showError(answer.getAlertMessage());
                    }
                }, throwable -> getViewState().onNetworkError()));
    }

    /** Counts RESEND_SECONDS down to 0, once a second; 0 offers a new code. */
    private void startResendTimer() {
        if (timer != null) {
            timer.dispose();
        }
        getViewState().updateResendTimer(RESEND_SECONDS);
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .take(RESEND_SECONDS)
                .map(tick -> RESEND_SECONDS - tick - 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> getViewState().updateResendTimer(left));
        disposables.add(timer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
