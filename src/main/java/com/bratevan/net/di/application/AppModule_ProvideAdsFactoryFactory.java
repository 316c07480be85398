/*
 * Supplies an AdsFactory by passing a Context and an AdsCommand to AppModule.provideAdsFactory.
 * Both dependencies arrive as providers that are stored at construction and asked for their values
 * only when get runs. The static proxy then calls the module and refuses a null result.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.advertising.AdsFactory;
import com.bratevan.net.utils.command.AdsCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdsFactoryFactory implements Factory<AdsFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsCommand> adsCommandProvider;

  public AppModule_ProvideAdsFactoryFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AdsCommand> adsCommandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsCommandProvider = adsCommandProvider;
  }

  @Override
  public AdsFactory get() {
    return provideInstance(module, contextProvider, adsCommandProvider);
  }

  public static AdsFactory provideInstance(AppModule module, Provider<Context> contextProvider,
      Provider<AdsCommand> adsCommandProvider) {
    // Arguments are evaluated left to right, so the Context is resolved before the AdsCommand. If
    // either provider throws, the module method is never reached.
    return proxyProvideAdsFactory(module, contextProvider.get(), adsCommandProvider.get());
  }

  public static AppModule_ProvideAdsFactoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AdsCommand> adsCommandProvider) {
    return new AppModule_ProvideAdsFactoryFactory(module, contextProvider, adsCommandProvider);
  }

  public static AdsFactory proxyProvideAdsFactory(AppModule instance, Context context,
      AdsCommand adsCommand) {
    return Preconditions.checkNotNull(instance.provideAdsFactory(context, adsCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
