/*
 * Produces MessageUiMapper objects from ChatModule, which needs one DisplayParametersData value.
 * get() resolves that value from its Provider and hands it to provideMessageUiMapper through the
 * static helpers. Those helpers also let code outside the factory build the mapper directly.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.common.DisplayParametersData;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideMessageUiMapperFactory implements Factory<MessageUiMapper> {
  private final ChatModule module;

  /**
   * Read only inside provideInstance, so the display parameters are looked up at each get() rather
   * than at construction.
   */
  private final Provider<DisplayParametersData> displayParametersDataProvider;

  public ChatModule_ProvideMessageUiMapperFactory(ChatModule module,
      Provider<DisplayParametersData> displayParametersDataProvider) {
    this.module = module;
    this.displayParametersDataProvider = displayParametersDataProvider;
  }

  @Override
  public MessageUiMapper get() {
    return provideInstance(module, displayParametersDataProvider);
  }

  public static MessageUiMapper provideInstance(ChatModule module,
      Provider<DisplayParametersData> displayParametersDataProvider) {
    return proxyProvideMessageUiMapper(module, displayParametersDataProvider.get());
  }

  public static ChatModule_ProvideMessageUiMapperFactory create(ChatModule module,
      Provider<DisplayParametersData> displayParametersDataProvider) {
    return new ChatModule_ProvideMessageUiMapperFactory(module, displayParametersDataProvider);
  }

  public static MessageUiMapper proxyProvideMessageUiMapper(ChatModule instance,
      DisplayParametersData displayParametersData) {
    // A null return from the module becomes a NullPointerException with the quoted text.
    return Preconditions.checkNotNull(instance.provideMessageUiMapper(displayParametersData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
