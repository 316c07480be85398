/*
 * Presenter for the email verification screen. sendVerificationEmail asks the server to mail a
 * verification link to the new address when userCommand reports an email change, and to the
 * current one otherwise. The send button is disabled for the length of the request. A "success"
 * alert shows the server message and posts UPDATE_USER on the EventBus, while any other alert code
 * or a failed call is shown as an error.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.member.VerificationEmailModel;
import com.bratevan.net.mvp.views.EmailVerifiedView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@InjectViewState
public class EmailVerifiedPresenter extends ParentMvpPresenter<EmailVerifiedView> {

    public void changeEmail(){
        getViewState().onChangeEmail();
    }

    public void sendVerificationEmail(){
        Observable<VerificationEmailModel> call;

        call = RxUtils.wrapRetrofitCall(
                restService.taskSendVerificationEmail(
                        userCommand.isEmailChange() ? "new" : "current"));

        // Disabled before subscribing; both the result and the error paths below turn it back on,
        // so no outcome leaves it off.
        getViewState().onChangeEnabledButtonSend(false);
        RxUtils.wrapAsync(call).subscribe(
                model -> {
                    getViewState().onChangeEnabledButtonSend(true);

                    switch (model.getAlertCode()) {
                        case "success":
                            getViewState().onSendVerificationEmail(model.getAlertMessage());
                            // Other EventBus subscribers can react to this and reload the user
                            // after a send succeeds.
                            EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_USER));
                            break;
                        default:
                            getViewState().onShowError(model.getAlertMessage());
                            break;
                    }
                }, throwable -> {
                    getViewState().onChangeEnabledButtonSend(true);
                    getViewState().onShowError(throwable.getMessage());
                });
    }
}
