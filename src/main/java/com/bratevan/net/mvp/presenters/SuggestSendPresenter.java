/*
 * Holds one suggested message for a recipient, lets the user request a random replacement from the
 * server, and posts the current suggestion on the EventBus when sent. init must run first: it sets
 * the starting suggestion and the recipient id that getRandomSuggested sends. The stored
 * suggestion is replaced only on a "success" response, so sendSuggestedMessage posts either the
 * initial message or the latest successful one.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.SuggestedMessageEvent;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;
import com.bratevan.net.mvp.views.SuggestSendView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SuggestSendPresenter extends ParentMvpPresenter<SuggestSendView> {

    /**
     * Set by init, replaced by each successful random fetch, and read by sendSuggestedMessage.
     */
    private SuggestedMessagesModel suggestedMessagesModel;
    private int recipientId;

    public void init(SuggestedMessage suggestedMessage, int recipientId) {
        suggestedMessagesModel = new SuggestedMessagesModel(suggestedMessage);
        this.recipientId = recipientId;
    }

    public void getRandomSuggested() {
        Observable<SuggestedMessagesModel> first = RxUtils.wrapRetrofitCall(
                restService.taskGetRandomSuggested(recipientId)
        );

        getViewState().onShowProgress();
        RxUtils.wrapAsync(first)
                .subscribe(
                        suggestedMessagesModel -> {
                            getViewState().onHideProgress();
                            switch (suggestedMessagesModel.getAlertCode()) {
                                case "success":
                                    getViewState().onGenerateSuggestedMessage(suggestedMessagesModel.getSuggestedMessage().getText());
                                    // The view gets the text before the field is updated; on an
                                    // error code or a request error the old suggestion stays.
                                    this.suggestedMessagesModel = suggestedMessagesModel;
                                    break;
                                default:
                                    getViewState().onShowError(suggestedMessagesModel.getAlertMessage());
                                    break;
                            }
                        },
                        e -> getViewState().onHideProgress()
                );
    }

    public void sendSuggestedMessage() {
        // Nothing is sent from here directly; the event is posted to the default bus with false as
        // its second argument.
        EventBus.getDefault().post(new SuggestedMessageEvent(suggestedMessagesModel, false));
    }

    public void buyAbonement() {
        getViewState().onBuyAbonement();
    }
}
