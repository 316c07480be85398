/*
 * Exposes SearchMembersDependencies as BaseDependencies. get() or provideInstance resolves the
 * dependency provider, and proxyProvide passes the value to
 * SearchMembersModule.provideBaseDependencies and rejects a null return.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.search_members.impl.di.SearchMembersDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SearchMembersModule module;

  /**
   * Resolved on each call; the factory holds the provider, never a resolved dependencies value.
   */
  private final Provider<SearchMembersDependencies> dependenciesProvider;

  public SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory(
      SearchMembersModule module,
      Provider<SearchMembersDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // Every call goes back through the provider and the module, so repeated calls may yield
    // distinct objects unless those layers cache.
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory create(
      SearchMembersModule module,
      Provider<SearchMembersDependencies> dependenciesProvider) {
    return new SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(SearchMembersModule instance,
      Provider<SearchMembersDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(SearchMembersModule instance,
      SearchMembersDependencies dependencies) {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
