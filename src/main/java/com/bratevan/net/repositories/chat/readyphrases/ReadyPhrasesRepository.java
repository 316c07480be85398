/*
 * Fetches one ready-made chat phrase for a given receiver from the remote "Messages" service and
 * turns the raw response into a ReadyPhraseEntity through the injected mapper.
 */
package com.bratevan.net.repositories.chat.readyphrases;

import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhraseEntity;
import com.bratevan.net.models.mappers.chat.readyphrases.ReadyPhraseMapper;

import io.reactivex.Single;

public class ReadyPhrasesRepository {
    private static final String SERVICE = "Messages";

    private static final String GET_RANDOM_SUGGESTED_TASK = "GetHintSuggested";

    private ReadyPhrasesApiService readyPhrasesApiService;
    private ReadyPhraseMapper readyPhraseMapper;

    public ReadyPhrasesRepository(ReadyPhrasesApiService readyPhrasesApiService,
                                  ReadyPhraseMapper readyPhraseMapper) {
        this.readyPhrasesApiService = readyPhrasesApiService;
        this.readyPhraseMapper = readyPhraseMapper;
    }

    /**
     * Only receiverId varies between calls, since the service and task names are fixed. The mapper
     * runs only on a success value, so an error from the service reaches the subscriber unchanged.
     */
    public Single<ReadyPhraseEntity> getReadyPhrase(int receiverId) {
        return readyPhrasesApiService.taskGetRandomSuggested(SERVICE, GET_RANDOM_SUGGESTED_TASK, receiverId)
                .map(readyPhraseMapper::transform);
    }
}
