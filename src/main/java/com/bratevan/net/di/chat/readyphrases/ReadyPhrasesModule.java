/*
 * Declares how the ready-phrases objects are built for Dagger. The mapper needs no inputs. The
 * repository is built from an API service plus that mapper, and the interactor from the repository
 * plus a schedulers provider. The API service and the schedulers provider are not created here, so
 * the component using this module must bind them.
 */
package com.bratevan.net.di.chat.readyphrases;

import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;
import com.bratevan.net.models.mappers.chat.readyphrases.ReadyPhraseMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.readyphrases.ReadyPhrasesRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadyPhrasesModule {
    /**
     * ReadyPhrasesScope makes Dagger keep one interactor per scoped component, so every injection
     * point in that component shares it.
     */
    @Provides
    @ReadyPhrasesScope
    ReadyPhrasesInteractor provideInteractor(ReadyPhrasesRepository repository, SchedulersProvider schedulersProvider) {
        return new ReadyPhrasesInteractor(repository, schedulersProvider);
    }

    @Provides
    @ReadyPhrasesScope
    ReadyPhrasesRepository provideReadyPhrasesRepository(ReadyPhrasesApiService apiService,
                                                         ReadyPhraseMapper mapper) {
        return new ReadyPhrasesRepository(apiService, mapper);
    }

    @Provides
    @ReadyPhrasesScope
    ReadyPhraseMapper provideReadyPhraseMapper() {
        return new ReadyPhraseMapper();
    }
}
