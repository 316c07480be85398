package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * The chat's e-mail gate: the letter sent again, the send button, changing the address.
 */
public interface EmailVerifiedView extends ParentMvpView {

    void onChangeEmail();

    void onSendVerificationEmail(String message);

    void onChangeEnabledButtonSend(boolean enabled);

    void onShowProgress();

    void onHideProgress();

    void onShowError(String message);

    void onHideError();

    void onTimeout();
}
