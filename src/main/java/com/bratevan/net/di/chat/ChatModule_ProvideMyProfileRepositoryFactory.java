/*
 * Supplies MyProfileRepository objects from ChatModule, wiring in a MyProfileApiService and a
 * VerificationEmailMapper. Control runs from get() to provideInstance, which resolves both
 * Providers, and then to proxyProvideMyProfileRepository, which calls the module and checks for
 * null. create builds the factory from Providers, while the proxy method serves callers that
 * already hold the concrete dependencies.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.myprofile.MyProfileApiService;
import com.bratevan.net.models.mappers.myprofile.VerificationEmailMapper;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideMyProfileRepositoryFactory implements Factory<MyProfileRepository> {
  private final ChatModule module;

  private final Provider<MyProfileApiService> myProfileApiServiceProvider;

  private final Provider<VerificationEmailMapper> verificationEmailMapperProvider;

  public ChatModule_ProvideMyProfileRepositoryFactory(ChatModule module,
      Provider<MyProfileApiService> myProfileApiServiceProvider,
      Provider<VerificationEmailMapper> verificationEmailMapperProvider) {
    this.module = module;
    this.myProfileApiServiceProvider = myProfileApiServiceProvider;
    this.verificationEmailMapperProvider = verificationEmailMapperProvider;
  }

  @Override
  public MyProfileRepository get() {
    return provideInstance(module, myProfileApiServiceProvider, verificationEmailMapperProvider);
  }

  public static MyProfileRepository provideInstance(ChatModule module,
      Provider<MyProfileApiService> myProfileApiServiceProvider,
      Provider<VerificationEmailMapper> verificationEmailMapperProvider) {
    // Both dependencies are resolved fresh on each call, in argument order: the API service first,
    // then the mapper. If either Provider throws, the module is never invoked.
    return proxyProvideMyProfileRepository(module, myProfileApiServiceProvider.get(), verificationEmailMapperProvider.get());
  }

  public static ChatModule_ProvideMyProfileRepositoryFactory create(ChatModule module,
      Provider<MyProfileApiService> myProfileApiServiceProvider,
      Provider<VerificationEmailMapper> verificationEmailMapperProvider) {
    return new ChatModule_ProvideMyProfileRepositoryFactory(module, myProfileApiServiceProvider, verificationEmailMapperProvider);
  }

  public static MyProfileRepository proxyProvideMyProfileRepository(ChatModule instance,
      MyProfileApiService apiService, VerificationEmailMapper verificationEmailMapper) {
    // Any null repository from the module is turned into a NullPointerException here, so get()
    // never yields null.
    return Preconditions.checkNotNull(instance.provideMyProfileRepository(apiService, verificationEmailMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
