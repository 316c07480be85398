/*
 * Supplies a SearchFilterImageResourceProvider from the module's no-argument
 * provideSearchFilterImageResourceProvider, calling it anew on every get with nothing cached. The
 * factory needs only the module, so create takes that alone.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.data.searchfilter.SearchFilterImageResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFilterModule_ProvideSearchFilterImageResourceProviderFactory implements Factory<SearchFilterImageResourceProvider> {
  private final SearchFilterModule module;

  public SearchFilterModule_ProvideSearchFilterImageResourceProviderFactory(
      SearchFilterModule module) {
    this.module = module;
  }

  @Override
  public SearchFilterImageResourceProvider get() {
    return provideInstance(module);
  }

  public static SearchFilterImageResourceProvider provideInstance(SearchFilterModule module) {
    return proxyProvideSearchFilterImageResourceProvider(module);
  }

  public static SearchFilterModule_ProvideSearchFilterImageResourceProviderFactory create(
      SearchFilterModule module) {
    return new SearchFilterModule_ProvideSearchFilterImageResourceProviderFactory(module);
  }

  public static SearchFilterImageResourceProvider proxyProvideSearchFilterImageResourceProvider(
      SearchFilterModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on to the data store factory that takes this type as an input.
    return Preconditions.checkNotNull(instance.provideSearchFilterImageResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
