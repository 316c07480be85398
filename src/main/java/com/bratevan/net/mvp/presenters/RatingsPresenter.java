/*
 * Passes rating prompts and Play Market navigation straight to the view, and sends review feedback
 * in the background.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.views.RatingsView;
import com.bratevan.net.rest.RestService;

import rx.Observable;

@InjectViewState
public class RatingsPresenter extends MvpPresenter<RatingsView> {

    public RatingsPresenter() {
    }

    public void showAlertGoToPlayMarket() {
        getViewState().onShowAlertGoToPlayMarket();
    }

    public void goToPlayMarket() {
        getViewState().onGoToPlayMarket();
    }

    public void showAlertQuestionReview() {
        getViewState().onShowAlertQuestionReview();
    }

    public void saveReviewFeedback(int memberId, String comment, Integer rating) {
        // This presenter extends MvpPresenter directly, so it takes the RestService singleton
        // rather than an inherited service.
        RestService restService = RestService.getInstance();
        Observable<MessageServerModel> observable =
                RxUtils.wrapRetrofitCallHide(restService.taskSaveReviewFeedback(memberId, comment, rating));
        // retry(3) resubscribes after errors, so the request runs up to four times. The reply is
        // ignored, and only the last error is printed.
        RxUtils.wrapAsync(observable)
                .retry(3)
                .subscribe(messageServerModel -> {},
                        Throwable::printStackTrace);
    }
}
