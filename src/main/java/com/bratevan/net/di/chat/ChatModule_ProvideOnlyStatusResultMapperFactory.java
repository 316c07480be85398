/*
 * Gives out OnlyStatusResultMapper objects from ChatModule's no-argument provider method. The
 * factory keeps only the module reference, and each get() calls the module anew. Whether instances
 * are shared therefore depends on the module, not on this class.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.OnlyStatusResultMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideOnlyStatusResultMapperFactory implements Factory<OnlyStatusResultMapper> {
  private final ChatModule module;

  public ChatModule_ProvideOnlyStatusResultMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public OnlyStatusResultMapper get() {
    return provideInstance(module);
  }

  public static OnlyStatusResultMapper provideInstance(ChatModule module) {
    return proxyProvideOnlyStatusResultMapper(module);
  }

  public static ChatModule_ProvideOnlyStatusResultMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideOnlyStatusResultMapperFactory(module);
  }

  public static OnlyStatusResultMapper proxyProvideOnlyStatusResultMapper(ChatModule instance) {
    // A null from the module is rejected with a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideOnlyStatusResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
