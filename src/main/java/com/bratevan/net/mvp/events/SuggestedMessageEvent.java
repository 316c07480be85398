package com.bratevan.net.mvp.events;

import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;

/**
 * A ready phrase: shown to the member (checkStatus true, a new phrase was generated) or picked to be
 * sent (false).
 */
public class SuggestedMessageEvent {

    private final SuggestedMessagesModel suggestedMessagesModel;
    private final boolean checkStatus;

    public SuggestedMessageEvent(SuggestedMessagesModel suggestedMessagesModel, boolean checkStatus) {
        this.suggestedMessagesModel = suggestedMessagesModel;
        this.checkStatus = checkStatus;
    }

    public SuggestedMessagesModel getSuggestedMessagesModel() {
        return suggestedMessagesModel;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }
}
