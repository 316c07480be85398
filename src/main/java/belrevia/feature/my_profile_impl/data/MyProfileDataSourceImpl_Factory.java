/*
 * Supplies MyProfileDataSourceImpl objects to the dependency graph from nine providers, one for
 * each constructor argument. The constructor and create only store the providers and resolve none
 * of them. Each get() asks every provider for its current value and passes the nine values, in
 * constructor order, to newInstance, which calls the constructor. Code that already holds the
 * values can call newInstance directly and skip the providers.
 */
package belrevia.feature.my_profile_impl.data;

import android.content.res.Resources;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.MyProfileApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new data source on every get(); the component wraps this factory in DoubleCheck so
 * that one profile is kept.
 */
public final class MyProfileDataSourceImpl_Factory implements Factory<MyProfileDataSourceImpl> {
  /**
   * Providers are held instead of the values they give, so nothing is asked of them until get()
   * runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<MyProfileApiService> myProfileApiServiceProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Despite its name, this field is a Provider of DispatchersProvider, and get() must call get()
   * on it to reach the DispatchersProvider itself.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores the nine providers without checking them, so a null one fails only when get()
   * calls it.
   */
  public MyProfileDataSourceImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MyProfileApiService> myProfileApiServiceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.myProfileApiServiceProvider = myProfileApiServiceProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MyProfileDataSourceImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order shown.
    // If one of them throws, the call stops before the constructor runs. Each call builds a new
    // object, so two calls give two distinct data sources.
    return newInstance(resourcesProvider.get(), userAppPreferencesDataSourceProvider.get(), globalNewsDataSourceProvider.get(), popupDataStoreProvider.get(), myProfileApiServiceProvider.get(), memberProfileApiServiceProvider.get(), searchCriteriaDataSourceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same arguments in the same order.
   */
  public static MyProfileDataSourceImpl_Factory create(Provider<Resources> resourcesProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MyProfileApiService> myProfileApiServiceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MyProfileDataSourceImpl_Factory(resourcesProvider, userAppPreferencesDataSourceProvider, globalNewsDataSourceProvider, popupDataStoreProvider, myProfileApiServiceProvider, memberProfileApiServiceProvider, searchCriteriaDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProvider);
  }

  /**
   * The values are passed through by position, so this parameter order must match
   * MyProfileDataSourceImpl's constructor. The memberProfileApiService argument is the V2 service.
   */
  public static MyProfileDataSourceImpl newInstance(Resources resources,
      UserAppPreferencesDataSource userAppPreferencesDataSource,
      GlobalNewsDataSource globalNewsDataSource, PopupDataStore popupDataStore,
      MyProfileApiService myProfileApiService, MemberProfileApiServiceV2 memberProfileApiService,
      SearchCriteriaDataSource searchCriteriaDataSource,
      ApplicationCoroutineScope applicationCoroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new MyProfileDataSourceImpl(resources, userAppPreferencesDataSource, globalNewsDataSource, popupDataStore, myProfileApiService, memberProfileApiService, searchCriteriaDataSource, applicationCoroutineScope, dispatchersProvider);
  }
}
