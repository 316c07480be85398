/*
 * Supplies SearchCriteriaApiService objects from RetrofitModule by fetching a CoreNetworkApi from
 * the stored provider and handing it to the static helper, which calls the module; the module
 * creates the service on coreNetworkApi.getRetrofit().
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
public final class RetrofitModule_ProvideSearchCriteriaApiServiceFactory implements Factory<SearchCriteriaApiService> {
  private RetrofitModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideSearchCriteriaApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public SearchCriteriaApiService get() {
    // No caching: each call queries the provider and ends in a fresh Retrofit.create.
    return provideSearchCriteriaApiService(module, coreNetworkApiProvider.get());
  }

  public static SearchCriteriaApiService provideSearchCriteriaApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // Static so callers with both arguments at hand can skip the factory; the null check applies
    // either way.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchCriteriaApiService(coreNetworkApi));
  }
}
