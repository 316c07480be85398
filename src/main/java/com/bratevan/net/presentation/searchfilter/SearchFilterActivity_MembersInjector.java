/*
 * Injects a SearchFilterViewModelFactory into a SearchFilterActivity under Dagger's
 * MembersInjector contract. create and the constructor only keep the Provider. The factory is
 * obtained only when injectMembers runs, which then assigns it through the static
 * injectSearchFilterViewModelFactory.
 */
package com.bratevan.net.presentation.searchfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFilterActivity_MembersInjector implements MembersInjector<SearchFilterActivity> {
  private final Provider<SearchFilterViewModelFactory> searchFilterViewModelFactoryProvider;

  public SearchFilterActivity_MembersInjector(
      Provider<SearchFilterViewModelFactory> searchFilterViewModelFactoryProvider) {
    this.searchFilterViewModelFactoryProvider = searchFilterViewModelFactoryProvider;
  }

  public static MembersInjector<SearchFilterActivity> create(
      Provider<SearchFilterViewModelFactory> searchFilterViewModelFactoryProvider) {
    return new SearchFilterActivity_MembersInjector(searchFilterViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFilterActivity instance) {
    injectSearchFilterViewModelFactory(instance, searchFilterViewModelFactoryProvider.get());
  }

  public static void injectSearchFilterViewModelFactory(SearchFilterActivity instance,
      SearchFilterViewModelFactory searchFilterViewModelFactory) {
    // Overwrites any factory already held in the field.
    instance.searchFilterViewModelFactory = searchFilterViewModelFactory;
  }
}
