/*
 * Dagger module whose bindings form a chain: the interactor gets a repository, and the repository
 * gets a config data store, the API service and a mapper. Nothing is scoped, so each injection
 * makes new instances of the whole chain.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import android.content.Context;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl;
import belrevia.core.utils.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The confirmation of the member's social networks (ConfirmSocialNetworkDialogFragment).
 */
@Module
public class ConfirmSocialNetworkModule {

    /**
     * SchedulersProvider here is belrevia.core.utils.SchedulersProvider. The preferences source
     * comes from this module's own binding below.
     */
    @Provides
    ConfirmSocialNetworkInteractor provideInteractor(ConfirmSocialNetworkRepository repository,
                                                     SchedulersProvider schedulersProvider,
                                                     UserAppPreferencesDataSource userAppPreferencesDataSource) {
        return new ConfirmSocialNetworkInteractor(repository, schedulersProvider, userAppPreferencesDataSource);
    }

    /**
     * ConfirmSocialNetworkApiService is not bound in this module, so the graph it is installed in
     * must provide it.
     */
    @Provides
    ConfirmSocialNetworkRepository provideConfirmSocialNetwork(SocialNetworkConfigDataStore socialNetworkConfigDataStore,
                                                               ConfirmSocialNetworkApiService apiService,
                                                               VerifiedSocialNetworkMapper mapper) {
        return new ConfirmSocialNetworkRepository(socialNetworkConfigDataStore, apiService, mapper);
    }

    /**
     * UserCommand must likewise be bound by the enclosing graph.
     */
    @Provides
    SocialNetworkConfigDataStore provideSocialNetworkConfigDataStore(UserCommand userCommand) {
        return new SocialNetworkConfigDataStore(userCommand);
    }

    /**
     * Takes no inputs and returns a new mapper on every request.
     */
    @Provides
    VerifiedSocialNetworkMapper provideVerifiedSocialNetworkMapper() {
        return new VerifiedSocialNetworkMapper();
    }

    /**
     * The member's session as the app's preferences keep it.
     */
    @Provides
    UserAppPreferencesDataSource provideUserAppPreferencesDataSource() {
        // Uses the static application context instead of an injected Context, so this binding
        // needs no Context in the graph. Each call wraps that context in a new
        // UserAppPreferencesDataSourceImpl.
        Context context = BrateVanApplication.getAppContext();
        return new UserAppPreferencesDataSourceImpl(context);
    }
}
