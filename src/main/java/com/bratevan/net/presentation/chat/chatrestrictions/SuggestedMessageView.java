package com.bratevan.net.presentation.chat.chatrestrictions;

import com.bratevan.net.presentation.common.ParentMvpView;

/**
 * A chat open only to a ready phrase: the phrase shown, and the way to the subscription.
 */
public interface SuggestedMessageView extends ParentMvpView {

    void onGenerateSuggestedMessage(String message);

    void onBuyAbonement();
}
