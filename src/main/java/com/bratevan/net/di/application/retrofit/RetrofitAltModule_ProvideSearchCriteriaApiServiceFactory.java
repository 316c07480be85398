/*
 * Produces SearchCriteriaApiService objects for injection: get() takes a CoreNetworkApi from the
 * stored provider and hands it to the static helper, which asks the held RetrofitAltModule for the
 * service and refuses a null result.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitAltModule_ProvideSearchCriteriaApiServiceFactory implements Factory<SearchCriteriaApiService> {
  private RetrofitAltModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitAltModule_ProvideSearchCriteriaApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public SearchCriteriaApiService get() {
    // Nothing is memoized, so every call goes back through the provider and the module method.
    return provideSearchCriteriaApiService(module, coreNetworkApiProvider.get());
  }

  public static SearchCriteriaApiService provideSearchCriteriaApiService(RetrofitAltModule instance,
      CoreNetworkApi coreNetworkApi) {
    // Callers that already hold a module and a CoreNetworkApi can use this static method directly
    // and get the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchCriteriaApiService(coreNetworkApi));
  }
}
