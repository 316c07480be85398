/*
 * Supplies a SearchCriteriaActivity with two dependencies, a SearchCriteriaInteractor and a
 * SchedulersProvider, for Dagger's MembersInjector contract. Both Providers are kept from
 * construction. injectMembers takes one value from each and passes it to a matching static method
 * that writes one field. Either static method can also be used on its own to set a single
 * dependency.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import com.bratevan.net.business.myprofile.searchcriteria.SearchCriteriaInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCriteriaActivity_MembersInjector implements MembersInjector<SearchCriteriaActivity> {
  private final Provider<SearchCriteriaInteractor> searchCriteriaInteractorProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulersProvider, so get() returns the
   * SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public SearchCriteriaActivity_MembersInjector(
      Provider<SearchCriteriaInteractor> searchCriteriaInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.searchCriteriaInteractorProvider = searchCriteriaInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SearchCriteriaActivity> create(
      Provider<SearchCriteriaInteractor> searchCriteriaInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SearchCriteriaActivity_MembersInjector(searchCriteriaInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SearchCriteriaActivity instance) {
    // The interactor is set before the schedulers. Each field is written separately, so if the
    // second get() throws, the first field stays assigned.
    injectSearchCriteriaInteractor(instance, searchCriteriaInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectSearchCriteriaInteractor(SearchCriteriaActivity instance,
      SearchCriteriaInteractor searchCriteriaInteractor) {
    instance.searchCriteriaInteractor = searchCriteriaInteractor;
  }

  public static void injectSchedulersProvider(SearchCriteriaActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
