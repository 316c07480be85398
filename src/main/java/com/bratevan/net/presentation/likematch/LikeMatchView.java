/*
 * Callbacks the presenter sends to the match dialog after a button press.
 */
package com.bratevan.net.presentation.likematch;

import com.arellomobile.mvp.MvpView;

public interface LikeMatchView extends MvpView {

    void onContinueGame();

    void onSendMessage();
}
