/*
 * Drives password recovery. It checks the entered email locally, then sends it to the server and
 * maps the reply to the success, not-found or general error callbacks, with progress shown during
 * the request.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.views.RecoveryPasswordView;

import rx.Observable;

@InjectViewState
public class RecoveryPasswordPresenter extends ParentMvpPresenter<RecoveryPasswordView> {

    public void recoveryPassword(final String email) {
        // Earlier errors are cleared before every attempt, including one that fails the local
        // check.
        getViewState().onClearAllError();
        // A null or empty email never reaches the server; the view gets the shared empty
        // email-or-login message instead.
        if (email != null && !email.isEmpty()) {
            getViewState().onShowProgress();

            Observable<MessageServerModel> observable = RxUtils.wrapRetrofitCall(restService.taskPasswordRecovery(email), true);

            RxUtils.wrapAsync(observable
                    .doOnNext(restStatusModel -> {}))
                    .subscribe(messageServerModel -> {
                        // Progress is hidden before routing, so it ends for every alert code.
                        getViewState().onHideProgress();

                        switch (messageServerModel.getAlertCode()) {
                            case "success":
                                getViewState().onSuccess(messageServerModel.getAlertMessage());
                                break;

                            case "email_notfound":
                                getViewState().onNotFound(messageServerModel.getAlertMessage());
                                break;

                            default:
                                getViewState().onShowError(messageServerModel.getAlertMessage());
                                break;
                        }
                    }, throwable -> {
                        // A failed request only hides progress; no message is shown.
                        getViewState().onHideProgress();
                    });
        } else {
            getViewState().onErrorEmail(getResources().getString(R.string.common_errors_empty_email_or_login));
        }
    }

    /**
     * Cancelling an error just hides it on the view.
     */
    @Override
    public void onErrorCancel() {
        getViewState().onHideError();
    }
}
