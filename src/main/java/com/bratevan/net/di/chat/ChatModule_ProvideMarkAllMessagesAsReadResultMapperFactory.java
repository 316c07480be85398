/*
 * Supplies MarkAllMessagesAsReadResultMapper objects to Dagger's object graph by delegating to
 * ChatModule. get() routes through provideInstance to
 * proxyProvideMarkAllMessagesAsReadResultMapper, which calls the module and rejects a null result.
 * Nothing is cached here, so every get() call asks the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.MarkAllMessagesAsReadResultMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory implements Factory<MarkAllMessagesAsReadResultMapper> {
  private final ChatModule module;

  public ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public MarkAllMessagesAsReadResultMapper get() {
    return provideInstance(module);
  }

  public static MarkAllMessagesAsReadResultMapper provideInstance(ChatModule module) {
    return proxyProvideMarkAllMessagesAsReadResultMapper(module);
  }

  public static ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory create(
      ChatModule module) {
    return new ChatModule_ProvideMarkAllMessagesAsReadResultMapperFactory(module);
  }

  public static MarkAllMessagesAsReadResultMapper proxyProvideMarkAllMessagesAsReadResultMapper(
      ChatModule instance) {
    // Throws NullPointerException with the quoted message if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideMarkAllMessagesAsReadResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
