/*
 * Handles the closed-chat screen. It fetches a random suggested message for a member and shows it
 * or the server's error message. A chosen suggestion is forwarded over the default EventBus to
 * whichever subscriber handles SuggestedMessage.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;
import com.bratevan.net.mvp.views.ChatIsClosedView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ChatIsClosedPresenter extends ParentMvpPresenter<ChatIsClosedView> {

    public void showSuggestDialog() {
        getViewState().onShowSuggestDialog();
    }

    public void getRandomSuggested(int memberId) {
        Observable<SuggestedMessagesModel> wrap = RxUtils.wrapRetrofitCall(restService.taskGetRandomSuggested(memberId));
        // Progress is shown before subscribing and hidden on both the result and the error path; a
        // thrown error shows no message.
        getViewState().onShowProgress();
        RxUtils.wrapAsync(wrap)
            .subscribe(suggestedMessagesModel -> {
                getViewState().onHideProgress();
                switch (suggestedMessagesModel.getAlertCode()) {
                    case "success":
                        getViewState().onGenerateSuggestedMessage(suggestedMessagesModel);
                        break;
                    default:
                        getViewState().onShowError(suggestedMessagesModel.getAlertMessage());
                        break;
                }

            }, throwable -> getViewState().onHideProgress());
    }

    public void sendSuggest(SuggestedMessage suggestedMessage) {
        // Posting is the only hand-off, since this presenter never registers on the bus itself.
        EventBus.getDefault().post(suggestedMessage);
    }
}
