package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * Both calls are queued with AddToEndStrategy and replayed to views that attach later.
 */
public interface GameOfSympathyMatchView extends MvpView {

    /**
     * On continue game.
     */
    void onContinueGame();

    /**
     * On send message.
     */
    void onSendMessage();
}
