/*
 * Presenter for the match dialog. Button actions pass straight to the view state, while the
 * notification toggles go to the interactor supplied through the constructor.
 */
package com.bratevan.net.presentation.likematch;

import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.business.likematch.LikeMatchInteractor;

public class LikeMatchPresenter extends MvpPresenter<LikeMatchView> {

    private LikeMatchInteractor likeMatchInteractor;

    public LikeMatchPresenter(LikeMatchInteractor likeMatchInteractor) {
        this.likeMatchInteractor = likeMatchInteractor;
    }

    public void continueGame() {
        // Goes through the view state, so the call is recorded even when no view is attached.
        getViewState().onContinueGame();
    }

    public void sendMessage() {
        getViewState().onSendMessage();
    }

    public void disabledInnerNotification() {
        likeMatchInteractor.setDisabledInnerNotification();
    }

    public void enabledInnerNotification() {
        likeMatchInteractor.setEnabledInnerNotification();
    }
}
