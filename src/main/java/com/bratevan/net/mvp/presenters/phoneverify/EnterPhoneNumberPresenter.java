package com.bratevan.net.mvp.presenters.phoneverify;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * The phone number entry: asks the server to send a code to the number (a new number, mode 0, or
 * the member's changed one, mode 1); once sent, the code entry follows.
 */
@InjectViewState
public class EnterPhoneNumberPresenter extends MvpPresenter<EnterPhoneNumberView> {

    private Disposable request;

    /** The country line was tapped: the country list is shown. */
    public void onNextAction() {
        EventBus.getDefault().post(PhoneVerifyEvent.chooseCountry());
    }

    public void sendPhoneNumber(String countryCode, String phoneNumber) {
        requestCode(countryCode, phoneNumber);
    }

    public void updatePhoneNumber(String countryCode, String phoneNumber) {
        requestCode(countryCode, phoneNumber);
    }

    /** One request at a time. */
    private void requestCode(String countryCode, String phoneNumber) {
        if (request != null && !request.isDisposed()) {
            return;
        }
        getViewState().showProgress();
        request = PhoneCodeRequests.sendCode(countryCode, phoneNumber)
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(answer -> onAnswer(answer, countryCode, phoneNumber),
                        throwable -> getViewState().onNetworkError());
    }

    private void onAnswer(MessageServerModel answer, String countryCode, String phoneNumber) {
        if (answer.isSuccess()) {
            EventBus.getDefault().post(PhoneVerifyEvent.codeSent(countryCode, PhoneCodeRequests.digits(phoneNumber)));
        } else {
            getViewState().showError(answer.getAlertMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.dispose();
        }
    }
}
