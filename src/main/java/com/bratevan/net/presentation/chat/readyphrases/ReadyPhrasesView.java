package com.bratevan.net.presentation.chat.readyphrases;

import com.bratevan.net.presentation.common.ParentMvpView;

/**
 * The ready-phrase dialog: the phrase shown, and closing with or without it.
 */
public interface ReadyPhrasesView extends ParentMvpView {

    void onGetRandomPhrase(String phrase);

    void onDismiss();

    void onDismissWithResult(String phrase);

    void onDeactivateNextPhraseButton();

    void onActivateNextPhraseButton();
}
