/*
 * Produces ReadyPhraseMapper objects by calling the module's no-argument provideReadyPhraseMapper.
 * With no inputs, the factory stores only the module. Each get call goes through provideInstance
 * to proxyProvideReadyPhraseMapper and asks the module for a mapper every time.
 */
package com.bratevan.net.di.chat.readyphrases;

import com.bratevan.net.models.mappers.chat.readyphrases.ReadyPhraseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadyPhrasesModule_ProvideReadyPhraseMapperFactory implements Factory<ReadyPhraseMapper> {
  private final ReadyPhrasesModule module;

  public ReadyPhrasesModule_ProvideReadyPhraseMapperFactory(ReadyPhrasesModule module) {
    this.module = module;
  }

  @Override
  public ReadyPhraseMapper get() {
    return provideInstance(module);
  }

  public static ReadyPhraseMapper provideInstance(ReadyPhrasesModule module) {
    return proxyProvideReadyPhraseMapper(module);
  }

  public static ReadyPhrasesModule_ProvideReadyPhraseMapperFactory create(ReadyPhrasesModule module) {
    return new ReadyPhrasesModule_ProvideReadyPhraseMapperFactory(module);
  }

  public static ReadyPhraseMapper proxyProvideReadyPhraseMapper(ReadyPhrasesModule instance) {
    // A null from the module method is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideReadyPhraseMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
