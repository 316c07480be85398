/*
 * Builds AboutMemberRepositoryImpl objects from five providers: profile data, in-app billing, the
 * payments and member-profile API services, and the global news source. get() delegates to
 * newInstance, which resolves every provider and passes the values to the constructor in parameter
 * order. No instance is kept, so each get() returns a new repository and queries each provider
 * again.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMemberRepositoryImpl_Factory implements Factory<AboutMemberRepositoryImpl> {
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  /**
   * The payments and member-profile services are distinct types, so mixing up these two API inputs
   * fails to compile rather than passing the wrong service.
   */
  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<MemberProfileApiService> memberProfileApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public AboutMemberRepositoryImpl_Factory(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<MemberProfileApiService> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Only stores the providers; calling create resolves nothing and defers all work to get().
   */
  public static AboutMemberRepositoryImpl_Factory create(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<MemberProfileApiService> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new AboutMemberRepositoryImpl_Factory(myProfileDataSourceProvider, inAppBillingRepositoryProvider, memberPaymentsApiServiceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider);
  }

  public static AboutMemberRepositoryImpl newInstance(
      Provider<MyProfileDataSource> myProfileDataSourceProvider2,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider2,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider2,
      Provider<MemberProfileApiService> memberProfileApiServiceProvider2,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider2) {
    // Providers are resolved left to right with one get() each. If one throws, the ones after it
    // are never asked and no repository is built.
    return new AboutMemberRepositoryImpl(myProfileDataSourceProvider2.get(), inAppBillingRepositoryProvider2.get(), memberPaymentsApiServiceProvider2.get(), memberProfileApiServiceProvider2.get(), globalNewsDataSourceProvider2.get());
  }

  @Override
  public AboutMemberRepositoryImpl get() {
    // Field order here must match the newInstance parameter list, which mirrors the constructor.
    return newInstance(myProfileDataSourceProvider, inAppBillingRepositoryProvider, memberPaymentsApiServiceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider);
  }
}
