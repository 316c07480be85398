package com.bratevan.net.mvp.presenters.phoneverify;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.rest.RestService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The phone verification's calls (PhoneVerify/SendCode, CheckCode) as the presenters make them:
 * on the io thread, answered on the main thread; a failed HTTP answer or an empty body fails.
 */
final class PhoneCodeRequests {

    private PhoneCodeRequests() {
    }

    static Single<MessageServerModel> sendCode(String countryCode, String phoneNumber) {
        return call(() -> RestService.getInstance().taskSendCode(countryCode, digits(phoneNumber)).execute());
    }

    static Single<MessageServerModel> checkCode(String countryCode, String phoneNumber, String code) {
        return call(() -> RestService.getInstance().taskCheckCode(countryCode, digits(phoneNumber), code).execute());
    }

    /** The number as sent: its digits alone ("50 123 4567" -> "501234567"). */
    static String digits(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
    }

    private static Single<MessageServerModel> call(java.util.concurrent.Callable<Response<MessageServerModel>> request) {
        return Single.fromCallable(request)
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
