/*
 * Supplies an AdsCommand built by AppModule.provideAdsCommand from a Context that is resolved
 * through its provider on each request. get routes through provideInstance to the static proxy,
 * which rejects a null result.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.utils.command.AdsCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdsCommandFactory implements Factory<AdsCommand> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAdsCommandFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsCommand get() {
    return provideInstance(module, contextProvider);
  }

  public static AdsCommand provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideAdsCommand(module, contextProvider.get());
  }

  public static AppModule_ProvideAdsCommandFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAdsCommandFactory(module, contextProvider);
  }

  public static AdsCommand proxyProvideAdsCommand(AppModule instance, Context context) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideAdsCommand(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
