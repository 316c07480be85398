/*
 * Supplies ChatUploadImageInteractor objects by resolving a ChatUploadImageRepository and a
 * SchedulersProvider from their providers and calling the module's provideInteractor. get forwards
 * to the static provideInstance, which fetches both values and passes them to
 * proxyProvideInteractor for the module call and the null check. The factory itself caches
 * nothing, so the single instance per ChatUploadImageScope has to be enforced around it rather
 * than inside it.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.business.chat.uploadimage.ChatUploadImageInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageModule_ProvideInteractorFactory implements Factory<ChatUploadImageInteractor> {
  private final ChatUploadImageModule module;

  /**
   * Kept as a provider so that building the factory does not build the repository and its chain of
   * mappers. They are built only when get runs.
   */
  private final Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ChatUploadImageModule_ProvideInteractorFactory(
      ChatUploadImageModule module,
      Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.chatUploadImageRepositoryProvider = chatUploadImageRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatUploadImageInteractor get() {
    return provideInstance(module, chatUploadImageRepositoryProvider, schedulersProvider);
  }

  public static ChatUploadImageInteractor provideInstance(
      ChatUploadImageModule module,
      Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The repository is resolved first, then the schedulers provider. Both are fetched on every
    // call.
    return proxyProvideInteractor(module, chatUploadImageRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ChatUploadImageModule_ProvideInteractorFactory create(
      ChatUploadImageModule module,
      Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ChatUploadImageModule_ProvideInteractorFactory(
        module, chatUploadImageRepositoryProvider, schedulersProvider);
  }

  public static ChatUploadImageInteractor proxyProvideInteractor(
      ChatUploadImageModule instance,
      ChatUploadImageRepository chatUploadImageRepository,
      SchedulersProvider schedulersProvider) {
    // A null interactor from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideInteractor(chatUploadImageRepository, schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
