/*
 * Presenter for the sympathy match screen that turns the continue and send-message actions
 * straight into view commands, with no state or requests of its own.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.GameOfSympathyMatchView;

@InjectViewState
public class GameOfSympathyMatchPresenter extends MvpPresenter<GameOfSympathyMatchView> {

    public void continueGame(){
        getViewState().onContinueGame();
    }

    public void sendMessage(){
        getViewState().onSendMessage();
    }
}
