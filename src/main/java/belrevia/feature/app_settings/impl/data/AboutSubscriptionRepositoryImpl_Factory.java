/*
 * Builds AboutSubscriptionRepositoryImpl objects from providers for the payments API service, user
 * app preferences, profile data and global news. create and the constructor only store the
 * providers. Each get() goes through newInstance, which resolves all four and calls the
 * constructor, so every call yields a new repository. Any single shared instance has to come from
 * how the providers are set up outside this class.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSubscriptionRepositoryImpl_Factory implements Factory<AboutSubscriptionRepositoryImpl> {
  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public AboutSubscriptionRepositoryImpl_Factory(
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  public static AboutSubscriptionRepositoryImpl_Factory create(
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new AboutSubscriptionRepositoryImpl_Factory(memberPaymentsApiServiceProvider, userAppPreferencesDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }

  public static AboutSubscriptionRepositoryImpl newInstance(
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider2,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider2,
      Provider<MyProfileDataSource> myProfileDataSourceProvider2,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider2) {
    // Each provider is asked once per call, in constructor parameter order; an exception from one
    // prevents the later ones from being resolved and the repository from being built.
    return new AboutSubscriptionRepositoryImpl(memberPaymentsApiServiceProvider2.get(), userAppPreferencesDataSourceProvider2.get(), myProfileDataSourceProvider2.get(), globalNewsDataSourceProvider2.get());
  }

  @Override
  public AboutSubscriptionRepositoryImpl get() {
    // All four inputs have distinct types, so reordering them would fail to compile rather than
    // mix up arguments.
    return newInstance(memberPaymentsApiServiceProvider, userAppPreferencesDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }
}
