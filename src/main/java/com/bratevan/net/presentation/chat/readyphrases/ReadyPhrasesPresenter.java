package com.bratevan.net.presentation.chat.readyphrases;

import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.presentation.common.ParentMvpPresenter;
import com.bratevan.net.presentation.common.SchedulersProvider;

/**
 * Shows ready phrases of the server's list one at a time for writing to one contact: the first when
 * the dialog opens, another on "next", and hands the one shown back when the member picks it.
 */
public class ReadyPhrasesPresenter extends ParentMvpPresenter<ReadyPhrasesView> {

    private final ReadyPhrasesInteractor readyPhrasesInteractor;
    private final SchedulersProvider schedulersProvider;
    private final int contactMemberId;

    /**
     * The phrase on screen; null until the first one arrives.
     */
    private ReadyPhrase currentPhrase;

    public ReadyPhrasesPresenter(ReadyPhrasesInteractor readyPhrasesInteractor,
                                 SchedulersProvider schedulersProvider,
                                 int contactMemberId) {
        this.readyPhrasesInteractor = readyPhrasesInteractor;
        this.schedulersProvider = schedulersProvider;
        this.contactMemberId = contactMemberId;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getRandomPhrase();
    }

    /**
     * "Next" stays disabled while a phrase is on its way, so taps don't stack requests.
     */
    public void getRandomPhrase() {
        getViewState().onDeactivateNextPhraseButton();
        unsubscribeOnDestroy(readyPhrasesInteractor.getReadyPhrase(contactMemberId)
                .observeOn(schedulersProvider.ui())
                .subscribe(wrapper -> {
                    getViewState().onActivateNextPhraseButton();
                    if (wrapper.isSuccess()) {
                        currentPhrase = wrapper.getData();
                        getViewState().onGetRandomPhrase(currentPhrase.getText());
                    } else if (wrapper.isLogout()) {
                        logout();
                    } else {
                        getViewState().onShowError(wrapper.getAlertMessage());
                    }
                }, throwable -> getViewState().onActivateNextPhraseButton()));
    }

    public void dismiss() {
        getViewState().onDismiss();
    }

    /**
     * Without a phrase on screen yet the dialog just closes.
     */
    public void dismissWithResult() {
        if (currentPhrase != null && currentPhrase.getText() != null) {
            getViewState().onDismissWithResult(currentPhrase.getText());
        } else {
            getViewState().onDismiss();
        }
    }
}
