/*
 * Supplies a SearchFilterStringResourcesProvider that the module builds from an Android Context.
 * get passes the stored Context Provider to provideInstance, which resolves the Context. It then
 * calls proxyProvideSearchFilterStringResourcesProvider, where the module builds the object and a
 * null result is rejected. Nothing is cached, so each get yields whatever the module returns for a
 * freshly resolved Context.
 */
package com.bratevan.net.di.searchfilter;

import android.content.Context;

import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideSearchFilterStringResourcesProviderFactory implements Factory<SearchFilterStringResourcesProvider> {
  private final SearchFilterModule module;

  /**
   * Source of the Context handed to the module; which Context it yields is decided by whoever
   * supplies this Provider.
   */
  private final Provider<Context> contextProvider;

  public SearchFilterModule_ProvideSearchFilterStringResourcesProviderFactory(
      SearchFilterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterStringResourcesProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static SearchFilterStringResourcesProvider provideInstance(SearchFilterModule module,
      Provider<Context> contextProvider) {
    return proxyProvideSearchFilterStringResourcesProvider(module, contextProvider.get());
  }

  public static SearchFilterModule_ProvideSearchFilterStringResourcesProviderFactory create(
      SearchFilterModule module, Provider<Context> contextProvider) {
    return new SearchFilterModule_ProvideSearchFilterStringResourcesProviderFactory(module, contextProvider);
  }

  public static SearchFilterStringResourcesProvider proxyProvideSearchFilterStringResourcesProvider(
      SearchFilterModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSearchFilterStringResourcesProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
