/*
 * A presenter drives the social-network confirmation dialog through these commands: apply the
 * networks config, start a network's sign-in, mark or activate that network once it succeeds,
 * report the overall result, show a message and close.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;

import belrevia.core.utils.presentation.common.ParentMvpView;

/**
 * The dialog that confirms the member's social networks: each network's sign-in, its mark once
 * confirmed, and the networks already confirmed.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ConfirmSocialNetworkView extends ParentMvpView {

    /**
     * Like every command declared here, this runs once under the interface's
     * OneExecutionStateStrategy, so a recreated dialog gets the config again only if the presenter
     * sends it again.
     */
    void applySocialNetworksConfig(SocialNetworksConfig socialNetworksConfig);

    void showMessage(String message);

    void startFacebookVerification();

    void markFacebookVerified();

    void startGoogleSignIn();

    void activateGoogle();

    void startVkAuth();

    void markVkVerified();

    void onStartVerificationOK();

    void markOkVerified();

    void startTikTokAuth();

    void activateTikTok();

    void startTelegramAuth();

    void activateTelegram();

    void onVerificationDone();

    void onVerificationFailed();

    void closeDialog();
}
