/*
 * Builds ActorImpl objects from seven providers, one for each collaborator: profile data, payments
 * API, billing repository, billing onboarding service, popup store, popups repository and image
 * cache. An instance keeps the providers it was given. On each get() it hands them to the static
 * provideInstance, which resolves every provider and passes the results to the ActorImpl
 * constructor in a fixed order.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines;

import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActorImpl_Factory implements Factory<ActorImpl> {
  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  private Provider<IabOnBoardService> iabOnBoardServiceProvider;

  private Provider<PopupDataStore> popupDataStoreProvider;

  private Provider<PopupsRepository> popupsRepositoryProvider;

  private Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  public ActorImpl_Factory(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<IabOnBoardService> iabOnBoardServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider) {
    // The constructor only stores the providers and calls none of them, so no collaborator is
    // resolved until get() runs.
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.iabOnBoardServiceProvider = iabOnBoardServiceProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.popupsRepositoryProvider = popupsRepositoryProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
  }

  /**
   * Calls get() on each provider in parameter order, then passes the seven values straight to the
   * constructor. Because the method is static, a caller that holds its own providers can build an
   * ActorImpl without a factory instance.
   */
  public static ActorImpl provideInstance(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<IabOnBoardService> iabOnBoardServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider) {
    return new ActorImpl(myProfileDataSourceProvider.get(), memberPaymentsApiServiceProvider.get(), inAppBillingRepositoryProvider.get(), iabOnBoardServiceProvider.get(), popupDataStoreProvider.get(), popupsRepositoryProvider.get(), imagesCacheRepositoryProvider.get());
  }

  /**
   * Every call constructs a new ActorImpl, and nothing is cached here. Whether two actors share
   * collaborators depends only on what each provider returns.
   */
  @Override
  public ActorImpl get() {
    return provideInstance(myProfileDataSourceProvider, memberPaymentsApiServiceProvider, inAppBillingRepositoryProvider, iabOnBoardServiceProvider, popupDataStoreProvider, popupsRepositoryProvider, imagesCacheRepositoryProvider);
  }
}
