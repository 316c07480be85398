/*
 * Gives out the SearchFilterData that MainWelcomeModule builds from a Context. Calls go from get()
 * through provideInstance, which resolves the Context, to proxyProvideSearchFilterData, which
 * calls the module.
 */
package com.bratevan.net.di.main.welcome;

import android.content.Context;

import com.bratevan.net.data.myprofile.SearchFilterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideSearchFilterDataFactory implements Factory<SearchFilterData> {
  private final MainWelcomeModule module;

  private final Provider<Context> contextProvider;

  public MainWelcomeModule_ProvideSearchFilterDataFactory(MainWelcomeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterData get() {
    return provideInstance(module, contextProvider);
  }

  public static SearchFilterData provideInstance(MainWelcomeModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on every call, because the factory keeps no cached value or result.
    return proxyProvideSearchFilterData(module, contextProvider.get());
  }

  public static MainWelcomeModule_ProvideSearchFilterDataFactory create(MainWelcomeModule module,
      Provider<Context> contextProvider) {
    return new MainWelcomeModule_ProvideSearchFilterDataFactory(module, contextProvider);
  }

  public static SearchFilterData proxyProvideSearchFilterData(MainWelcomeModule instance,
      Context context) {
    // A null from provideSearchFilterData makes checkNotNull throw NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideSearchFilterData(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
