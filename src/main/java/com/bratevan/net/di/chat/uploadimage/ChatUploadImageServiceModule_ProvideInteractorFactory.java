/*
 * Supplies the ChatUploadImageServiceInteractor by passing a resolved repository and
 * SchedulersProvider to the module's provideInteractor method. get() forwards to the static
 * provideInstance, which resolves both providers and calls the static proxy. The proxy invokes the
 * module and refuses a null result. Nothing is cached, so each get() resolves the repository again
 * and calls the module again.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.business.chat.uploadimage.ChatUploadImageServiceInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageServiceModule_ProvideInteractorFactory
    implements Factory<ChatUploadImageServiceInteractor> {
  private final ChatUploadImageServiceModule module;

  /**
   * Supplies the repository; in the graph this can be the repository factory above, which builds a
   * fresh repository per get().
   */
  private final Provider<ChatUploadImageServiceRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ChatUploadImageServiceModule_ProvideInteractorFactory(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageServiceRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatUploadImageServiceInteractor get() {
    // Shares the static construction path, so the instance and static entry points cannot drift
    // apart.
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static ChatUploadImageServiceInteractor provideInstance(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageServiceRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The repository is resolved before the schedulers, so a failure while building the repository
    // stops the call early.
    return proxyProvideInteractor(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static ChatUploadImageServiceModule_ProvideInteractorFactory create(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageServiceRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Stores the providers without resolving them; no work is done until get().
    return new ChatUploadImageServiceModule_ProvideInteractorFactory(
        module, repositoryProvider, schedulersProvider);
  }

  public static ChatUploadImageServiceInteractor proxyProvideInteractor(
      ChatUploadImageServiceModule instance,
      ChatUploadImageServiceRepository repository,
      SchedulersProvider schedulersProvider) {
    // Rejects a null interactor from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInteractor(repository, schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
