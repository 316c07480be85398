/*
 * Handles the reviews dialog. It closes the dialog on request and sends a support message, showing
 * progress until the server answers.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.views.ReviewsDialogView;

import rx.Observable;

@InjectViewState
public class ReviewsDialogPresenter extends ParentMvpPresenter<ReviewsDialogView> {

    public void close() {
        getViewState().onClose();
    }

    public void sendMessageToSupport(String message) {
        Observable<MessageServerModel> getProfileObservable =
                RxUtils.wrapRetrofitCall(restService.taskSendMessageToSupport(message));

        // Progress starts before subscribing and is hidden on both the result path and the error
        // path.
        getViewState().onShowProgress();

        RxUtils.wrapAsync(getProfileObservable)
                .subscribe(messageServerModel -> {
                    getViewState().onHideProgress();
                    // Only success tells the view the review was sent; any other code shows the
                    // server message.
                    switch (messageServerModel.getAlertCode()) {
                        case "success":
                            getViewState().onSendReviews();
                            break;

                        default:
                            getViewState().onShowError(messageServerModel.getAlertMessage());
                            break;
                    }

                }, throwable -> {
                    // Request failures are printed and end the progress without any message to the
                    // user.
                    throwable.printStackTrace();
                    getViewState().onHideProgress();
                });
    }
}
