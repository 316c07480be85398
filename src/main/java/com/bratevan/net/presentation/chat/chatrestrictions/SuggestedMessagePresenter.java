/*
 * Presenter for the ready-phrase screen that keeps the current suggested message, fetches a new
 * random one for the recipient and posts it on the EventBus. init must run first, because it
 * fetches the RestService instance that getRandomSuggested uses and seeds the stored model from
 * the initial phrase. View updates go through getViewState().
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.SuggestedMessageEvent;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;
import com.bratevan.net.presentation.common.ParentMvpPresenter;
import com.bratevan.net.rest.RestService;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;

public class SuggestedMessagePresenter extends ParentMvpPresenter<SuggestedMessageView> {

    private RestService restService;
    private SuggestedMessagesModel suggestedMessagesModel;
    private int recipientId;

    /**
     * A null readyPhrase leaves the stored model unchanged, so sendSuggestedMessage posts whatever
     * was stored before, which is null on a fresh presenter.
     */
    public void init(ReadyPhrase readyPhrase, int recipientId){
        this.restService = RestService.getInstance();
        if (readyPhrase != null){
            SuggestedMessage sm = new SuggestedMessage();
            sm.setId(readyPhrase.getId());
            sm.setText(readyPhrase.getText());
            this.suggestedMessagesModel = new SuggestedMessagesModel(sm);
        }
        this.recipientId = recipientId;
    }

    public void getRandomSuggested(){
        Observable<SuggestedMessagesModel> observable = RxUtils
                .wrapRetrofitCall(restService.taskGetRandomSuggested(recipientId));

        // Progress is shown before subscribing, and each outcome of the subscription hides it
        // again.
        getViewState().onShowProgress();
        RxUtils.wrapAsync(observable)
                .subscribe(new Action1<SuggestedMessagesModel>() {
                    @Override
                    public void call(final SuggestedMessagesModel suggestedMessagesModel) {
                        getViewState().onHideProgress();
                        // Only the alert code "success" is accepted. Any other code shows the
                        // alert message and keeps the previous model.
                        switch (suggestedMessagesModel.getAlertCode()){
                            case "success":
                                // The event carrying the new model with flag true is posted before
                                // that model replaces the stored one, so a later send posts the
                                // refreshed phrase.
                                EventBus.getDefault().post(new SuggestedMessageEvent(suggestedMessagesModel, true));
                                getViewState().onGenerateSuggestedMessage(suggestedMessagesModel.getSuggestedMessage().getText());
                                SuggestedMessagePresenter.this.suggestedMessagesModel = suggestedMessagesModel;
                                break;
                            default:
                                getViewState().onShowError(suggestedMessagesModel.getAlertMessage());
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failure restores the buttons and reports the error to the view.
                        getViewState().onHideProgress();
                        getViewState().onShowError(e.getMessage());
                    }
                });
    }

    public void sendSuggestedMessage(){
        // Posts the stored model with flag false. The bubble text and the model sent stay in step
        // because both change together on success.
        EventBus.getDefault().post(new SuggestedMessageEvent(this.suggestedMessagesModel, false));
    }

    public void buyAbonement(){
        getViewState().onBuyAbonement();
    }
}
