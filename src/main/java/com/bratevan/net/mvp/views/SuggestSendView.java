package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * A chat open only to a ready phrase (G1): the phrase shown, and the way to the subscription.
 */
public interface SuggestSendView extends ParentMvpView {

    void onGenerateSuggestedMessage(String message);

    void onBuyAbonement();

    void onShowProgress();

    void onHideProgress();

    void onShowError(String message);

    void onHideError();

    void onTimeout();
}
