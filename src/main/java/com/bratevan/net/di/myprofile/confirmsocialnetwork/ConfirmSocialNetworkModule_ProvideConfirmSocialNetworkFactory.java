/*
 * Dagger factory for ConfirmSocialNetworkRepository. get() draws a SocialNetworkConfigDataStore, a
 * ConfirmSocialNetworkApiService and a VerifiedSocialNetworkMapper from their providers and passes
 * them to ConfirmSocialNetworkModule.provideConfirmSocialNetwork via the static
 * confirmSocialNetwork. The static create method takes the same arguments as the constructor, and
 * neither checks them for null.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory implements Factory<ConfirmSocialNetworkRepository> {
  private final ConfirmSocialNetworkModule module;

  private final Provider<SocialNetworkConfigDataStore> socialNetworkConfigDataStoreProvider;

  private final Provider<ConfirmSocialNetworkApiService> apiServiceProvider;

  private final Provider<VerifiedSocialNetworkMapper> mapperProvider;

  public ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory(ConfirmSocialNetworkModule module, Provider<SocialNetworkConfigDataStore> socialNetworkConfigDataStoreProvider, Provider<ConfirmSocialNetworkApiService> apiServiceProvider, Provider<VerifiedSocialNetworkMapper> mapperProvider) {
    this.module = module;
    this.socialNetworkConfigDataStoreProvider = socialNetworkConfigDataStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfirmSocialNetworkRepository get() {
    // Each call fetches all three inputs again in parameter order, so a new repository comes back
    // every time. If the data store provider throws, the API service and mapper are never fetched.
    return confirmSocialNetwork(module, socialNetworkConfigDataStoreProvider.get(), apiServiceProvider.get(), mapperProvider.get());
  }

  /**
   * Passes its arguments straight to the constructor, so a null provider only fails later, on the
   * first get().
   */
  public static ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory create(ConfirmSocialNetworkModule module, Provider<SocialNetworkConfigDataStore> socialNetworkConfigDataStoreProvider, Provider<ConfirmSocialNetworkApiService> apiServiceProvider, Provider<VerifiedSocialNetworkMapper> mapperProvider) {
    return new ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory(module, socialNetworkConfigDataStoreProvider, apiServiceProvider, mapperProvider);
  }

  public static ConfirmSocialNetworkRepository confirmSocialNetwork(ConfirmSocialNetworkModule instance, SocialNetworkConfigDataStore socialNetworkConfigDataStore, ConfirmSocialNetworkApiService apiService, VerifiedSocialNetworkMapper mapper) {
    // A null repository from the module throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmSocialNetwork(socialNetworkConfigDataStore, apiService, mapper));
  }
}
