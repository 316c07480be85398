/*
 * Drives the confirm-social-network dialog through its view state. On the first view attach it
 * loads a SocialNetworksConfig and pushes it to the view. Until that load succeeds, the six
 * per-network click handlers do nothing; afterwards a click starts a network's sign-in only if
 * that network is not yet confirmed. The view passes the resulting token to a submit method, which
 * runs a verification call with progress shown around it. On the UI scheduler, the result either
 * marks the network verified or shows the alert message. All subscriptions are tied to the
 * presenter's lifetime through unsubscribeOnDestroy.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class ConfirmSocialNetworkPresenter extends ParentMvpPresenter<ConfirmSocialNetworkView> {

    private ConfirmSocialNetworkInteractor interactor;
    private SchedulersProvider schedulers;

    /**
     * Set only by handleConfigLoaded, and null until then. Every per-network click handler checks
     * it before acting.
     */
    private SocialNetworksConfig socialNetworksConfig;

    public ConfirmSocialNetworkPresenter(
            ConfirmSocialNetworkInteractor interactor,
            SchedulersProvider schedulers
    ) {
        this.interactor = interactor;
        this.schedulers = schedulers;
    }

    private void handleConfigLoaded(EntitiesWrapper data) {
        // Any non-success state is ignored. A failed load therefore leaves the config null, and
        // the network clicks stay inert.
        if (data.getState() != EntitiesWrapper.State.SUCCESS) {
            return;
        }
        socialNetworksConfig = (SocialNetworksConfig) data.getData();
        getViewState().applySocialNetworksConfig(socialNetworksConfig);
    }

    /**
     * The Disposable is unused; the parameter exists only so the method fits doOnSubscribe.
     */
    private void onFirstRequestStarted(Disposable disp) {
        getViewState().showProgress();
    }

    private void onFirstRequestFinished() {
        getViewState().hideProgress();
    }

    /**
     * SUCCESS marks Facebook verified and ERROR_USER shows the alert message. Any other state
     * changes nothing here, though doAfterTerminate still hides the progress.
     */
    private void handleFirstResult(EntitiesWrapper response) {
        if (response.getState() == EntitiesWrapper.State.SUCCESS) {
            getViewState().markFacebookVerified();
            return;
        }
        if (response.getState() == EntitiesWrapper.State.ERROR_USER) {
            getViewState().showError(response.getAlertMessage());
        }
    }

    private void onSecondRequestStarted(Disposable disp) {
        getViewState().showProgress();
    }

    private void onSecondRequestFinished() {
        getViewState().hideProgress();
    }

    private void handleSecondResult(EntitiesWrapper response) {
        if (response.getState() == EntitiesWrapper.State.SUCCESS) {
            getViewState().activateGoogle();
            return;
        }
        if (response.getState() == EntitiesWrapper.State.ERROR_USER) {
            getViewState().showError(response.getAlertMessage());
        }
    }

    private void onThirdRequestStarted(Disposable disp) {
        getViewState().showProgress();
    }

    private void onThirdRequestFinished() {
        getViewState().hideProgress();
    }

    private void handleThirdResult(EntitiesWrapper response) {
        if (response.getState() == EntitiesWrapper.State.SUCCESS) {
            getViewState().markOkVerified();
            return;
        }
        if (response.getState() == EntitiesWrapper.State.ERROR_USER) {
            getViewState().showError(response.getAlertMessage());
        }
    }

    private void onFourthRequestStarted(Disposable disp) {
        getViewState().showProgress();
    }

    private void onFourthRequestFinished() {
        getViewState().hideProgress();
    }

    private void handleFourthResult(EntitiesWrapper response) {
        if (response.getState() == EntitiesWrapper.State.SUCCESS) {
            getViewState().activateTikTok();
            return;
        }
        if (response.getState() == EntitiesWrapper.State.ERROR_USER) {
            getViewState().showError(response.getAlertMessage());
        }
    }

    private void onFifthRequestStarted(Disposable disp) {
        getViewState().showProgress();
    }

    private void onFifthRequestFinished() {
        getViewState().hideProgress();
    }

    /**
     * Unlike the other handlers, this one tests isSuccess and isError rather than comparing with
     * SUCCESS and ERROR_USER. Which states count here is decided by EntitiesWrapper.
     */
    private void handleFifthResult(EntitiesWrapper response) {
        Log.e("ConfirmSocialNetwork", "verifiedNativeVK " + response.getState());
        if (response.isSuccess()) {
            Log.e("ConfirmSocialNetwork", "1");
            getViewState().markVkVerified();
            return;
        }
        if (response.isError()) {
            Log.e("ConfirmSocialNetwork", "2");
            getViewState().showError(response.getAlertMessage());
        }
    }

    private void subscribeToConfig() {
        // Load errors are only printed, and the view receives no message.
        unsubscribeOnDestroy(interactor.getSocialNetworksConfig()
                .observeOn(schedulers.ui())
                .subscribe(this::handleConfigLoaded, Throwable::printStackTrace));
    }

    public void onDismissRequested() {
        getViewState().closeDialog();
    }

    /**
     * This does nothing until socialNetworksConfig is set by a successful load. A network
     * that is already confirmed makes this a no-op.
     */
    public void onFacebookClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isFacebookConfirmed()) {
            getViewState().startFacebookVerification();
        }
    }

    /**
     * Uses the same guard as the Facebook case. For example, when isGoogleConfirmed() is true, the
     * click does nothing.
     */
    public void onGoogleClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isGoogleConfirmed()) {
            getViewState().startGoogleSignIn();
        }
    }

    public void onOkClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isOkConfirmed()) {
            getViewState().onStartVerificationOK();
        }
    }

    public void onTelegramClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isTelegramConfirmed()) {
            getViewState().startTelegramAuth();
        }
    }

    public void onTikTokClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isTiktokConfirmed()) {
            getViewState().startTikTokAuth();
        }
    }

    public void onVkClicked() {
        if (socialNetworksConfig != null && !socialNetworksConfig.isVkConfirmed()) {
            getViewState().startVkAuth();
        }
    }

    public void submitFirstToken(String token) {
        // observeOn puts the result handler and the progress-hiding hook on the UI scheduler.
        // doOnSubscribe shows progress as soon as the request is subscribed. If the subscription
        // is disposed before it terminates, doAfterTerminate does not run and hideProgress is
        // skipped.
        unsubscribeOnDestroy(interactor.verifyFacebook(token)
                .observeOn(schedulers.ui())
                .doOnSubscribe(this::onFirstRequestStarted)
                .doAfterTerminate(this::onFirstRequestFinished)
                .subscribe(this::handleFirstResult,
                        Throwable::printStackTrace));
    }

    public void submitSecondToken(String token) {
        unsubscribeOnDestroy(interactor.verifyGoogle(token)
                .observeOn(schedulers.ui())
                .doOnSubscribe(this::onSecondRequestStarted)
                .doAfterTerminate(this::onSecondRequestFinished)
                .subscribe(this::handleSecondResult,
                        Throwable::printStackTrace));
    }

    public void submitThirdToken(String token) {
        unsubscribeOnDestroy(interactor.verifyOk(token)
                .observeOn(schedulers.ui())
                .doOnSubscribe(this::onThirdRequestStarted)
                .doAfterTerminate(this::onThirdRequestFinished)
                .subscribe(this::handleThirdResult,
                        Throwable::printStackTrace));
    }

    /**
     * Telegram has no token submission here. Continuing calls activateTelegram on the view
     * directly.
     */
    public void onContinueClicked() {
        getViewState().activateTelegram();
    }

    public void submitFourthToken(String token) {
        // Follows the same progress and UI-scheduler pattern as submitFirstToken; a success
        // activates TikTok on the view.
        unsubscribeOnDestroy(interactor.verifyTiktok(token)
                .observeOn(schedulers.ui())
                .doOnSubscribe(this::onFourthRequestStarted)
                .doAfterTerminate(this::onFourthRequestFinished)
                .subscribe(this::handleFourthResult,
                        Throwable::printStackTrace));
    }

    public void submitFifthToken(String token) {
        // Sends the token to verifyNativeVk. Success marks the network verified through
        // markVkVerified.
        unsubscribeOnDestroy(interactor.verifyNativeVk(token)
                .observeOn(schedulers.ui())
                .doOnSubscribe(this::onFifthRequestStarted)
                .doAfterTerminate(this::onFifthRequestFinished)
                .subscribe(this::handleFifthResult,
                        Throwable::printStackTrace));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The config loads once per presenter, on the first attach, and is not reloaded when the
        // view attaches again.
        subscribeToConfig();
    }
}
