/*
 * Builds an InAppBillingRepository from a MyProfileDataSource and a BelreviaBilling; get forwards
 * the two stored providers to newInstance, which resolves both on each call, so every get returns
 * a new repository.
 */
package belrevia.feature.inapp_billing.api.domain;

import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class InAppBillingRepository_Factory implements Factory<InAppBillingRepository> {
  private Provider profileDataSource;

  private Provider billing;

  @Override
  public InAppBillingRepository get() {
    return newInstance(profileDataSource, billing);
  }

  public static InAppBillingRepository newInstance(Provider profileDataSourceProvider,
      Provider billingProvider) {
    // The profile data source is resolved before billing, matching the constructor's argument
    // order.
    return new InAppBillingRepository((MyProfileDataSource) profileDataSourceProvider.get(), (BelreviaBilling) billingProvider.get());
  }
}
