/*
 * Turns one ready phrase, fetched by id from the repository, into an EntitiesWrapper whose state
 * tells the caller whether the fetch worked. The repository's answer is mapped to SUCCESS or to a
 * logout, user-error or system-error state, and a failing request becomes ERROR_NETWORK, so
 * callers get a wrapper rather than an error. The work is subscribed on the provider's io
 * scheduler.
 */
package com.bratevan.net.business.chat.readyphrases;

import com.bratevan.net.business.BaseInteractor;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.readyphrases.ReadyPhrasesRepository;

import io.reactivex.Single;

public class ReadyPhrasesInteractor extends BaseInteractor {

    private ReadyPhrasesRepository readyPhrasesRepository;
    private SchedulersProvider schedulersProvider;

    public ReadyPhrasesInteractor(final ReadyPhrasesRepository readyPhrasesRepository, final SchedulersProvider schedulersProvider) {
        this.readyPhrasesRepository = readyPhrasesRepository;
        this.schedulersProvider = schedulersProvider;
    }

    public Single<EntitiesWrapper<ReadyPhrase>> getReadyPhrase(int readyPhraseId) {
        // Errors from the request or the mapping are caught by onErrorReturn and replaced with an
        // ERROR_NETWORK wrapper holding a new empty ReadyPhrase.
        return readyPhrasesRepository.getReadyPhrase(readyPhraseId)
                .map(entity -> {
                    // The wrapper starts as SUCCESS with the phrase. The checks below only change
                    // the state and alert, so a failed answer still carries whatever phrase the
                    // entity held.
                    EntitiesWrapper<ReadyPhrase> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, entity.getReadyPhrase());
                    if (!entity.isSuccess()) {
                        // Logout is checked before the user-error flag, so an answer with both set
                        // gets IS_LOGOUT and no alert message.
                        if (entity.isLogout()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
                        } else if (entity.isUserError()) {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                            entitiesWrapper.setAlertMessage(entity.getAlertMessage());
                        } else {
                            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                            entitiesWrapper.setAlertMessage(entity.getAlertMessage());
                        }
                    }
                    return entitiesWrapper;
                })
                .onErrorReturn(throwable -> new EntitiesWrapper<ReadyPhrase>(EntitiesWrapper.State.ERROR_NETWORK, new ReadyPhrase()))
                .subscribeOn(schedulersProvider.io());
    }
}
