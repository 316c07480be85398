/*
 * Backs the send-gift screen: loadGifts fetches gift prices for the view, and sendGift posts a
 * gift and applies the result. A successful send notifies SendingGiftInteractor with the recipient
 * and the gift, then updates the stored balance on the user command, then passes the whole
 * response to the view. The constructor also subscribes to global news, so the coin display
 * refreshes on profile updates; onDestroy disposes that subscription. startInteractor and
 * stopInteractor only forward progress control to the interactor.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.mvp.views.SendGiftView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;
import belrevia.core.utils.rest.models.my_profile.GiftsSendModel;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class SendGiftPresenter extends ParentMvpPresenter<SendGiftView>
{
    /**
     * Set once in the constructor and used for gift news and progress control.
     */
    private SendingGiftInteractor sendingGiftInteractor;

    private Disposable newsSubscription;

    public SendGiftPresenter(SendingGiftInteractor sendingGiftInteractor,
                             GlobalNewsDataSource newsDataSource,
                             SchedulersProvider schedulersProvider)
    {
        this.sendingGiftInteractor = sendingGiftInteractor;

        newsSubscription = newsDataSource.observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onGlobalNews);
    }

    private void onGlobalNews(GlobalNewsDataSource.GlobalNews globalNews)
    {
        if (globalNews instanceof UpdatedMyProfileDataNews)
        {
            getViewState().updateCoins();
        }
    }

    private void handleSendGiftResponse(int userId, SendGiftModel response)
    {
        switch (response.getAlertCode())
        {
            case "success":
            {
                // userId is the toWhom value captured by the lambda in sendGift.
                sendingGiftInteractor.sendGiftNews(userId, response.getGift());
                BrateVanApplication.getUserCommand().updateBalance(response.getAccount().getBalance());
                getViewState().sendGift(response);
                break;
            }
            // выкидываем алерт в текстовом виде
            case "cant_send_gift":
            // These two codes always show the alert message, whatever the error level, unlike the
            // default case below.
            case "unsufficient_balance":
            {
                getViewState().showErrorDialog(response.getAlertMessage());
                break;
            }
            default:
            {
                // выкидываем алерт в текстовом виде, если ошибка пользовательская
                if (response.errorLevelIsUser())
                    getViewState().showErrorDialog(response.getAlertMessage());
                break;
            }
        }
    }

    /**
     * doOnRequest passes the amount requested downstream; it is ignored, and only progress is
     * shown.
     */
    private void onGiftsLoadStarted(Long retry)
    {
        getViewState().showProgress();
    }

    /**
     * Called through doOnTerminate, so progress is hidden after both a successful answer and an
     * error.
     */
    private void onGiftsLoadFailed()
    {
        getViewState().hideProgress();
    }

    private void handleGiftsResponse(GiftsSendModel response)
    {
        switch (response.getAlertCode())
        {
            case "success":
            {
                getViewState().getGiftPrices(response.getGiftSends());
                break;
            }
            default:
            {
                // Answers other than "success" show a dialog only for user-level errors.
                if (response.errorLevelIsUser())
                    getViewState().showErrorDialog(response.getAlertMessage());
            }
        }
    }

    public void sendGift(int toWhom, int toWhat, int cost)
    {
        // The send has no progress hooks, and failures are only printed, so the view hears nothing
        // unless the server answers.
        RxUtils.applySchedulers(RxUtils.wrapRequest(BrateVanApplication.getAppContext(), restService.sendGift(toWhom, toWhat, cost)))
                .subscribe(response -> handleSendGiftResponse(toWhom, response),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Disposes the news subscription before the parent's onDestroy runs.
     */
    @Override
    public void onDestroy()
    {
        newsSubscription.dispose();
        super.onDestroy();
    }

    public void stopInteractor()
    {
        sendingGiftInteractor.hideProgress();
    }

    public void startInteractor()
    {
        sendingGiftInteractor.showProgress();
    }

    public void loadGifts()
    {
        // Progress appears once the subscriber requests data and is hidden on termination; the
        // answer's gift list goes to getGiftPrices.
        RxUtils.applySchedulers(RxUtils.wrapRequest(BrateVanApplication.getAppContext(), restService.getGifts()))
                .doOnRequest(retry -> onGiftsLoadStarted(retry))
                .doOnTerminate(() -> onGiftsLoadFailed())
                .subscribe(response -> handleGiftsResponse(response),
                        throwable -> throwable.printStackTrace());
    }
}
