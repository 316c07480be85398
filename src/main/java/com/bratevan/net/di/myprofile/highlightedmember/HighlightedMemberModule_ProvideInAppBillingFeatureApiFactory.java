/*
 * Supplies an InAppBillingFeatureApi by calling HighlightedMemberModule's
 * provideInAppBillingFeatureApi, with checkedInAppBillingFeatureApi rejecting a null result
 * through NullPointerException. get() and the static provideInAppBillingFeatureApi share that
 * path, and nothing is cached, so every call reaches the module.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighlightedMemberModule_ProvideInAppBillingFeatureApiFactory implements Factory<InAppBillingFeatureApi> {
  /**
   * Set once in the constructor and read on every get().
   */
  private HighlightedMemberModule module;

  public HighlightedMemberModule_ProvideInAppBillingFeatureApiFactory(HighlightedMemberModule module) {
    this.module = module;
  }

  @Override
  public InAppBillingFeatureApi get() {
    return provideInAppBillingFeatureApi(module);
  }

  public static InAppBillingFeatureApi provideInAppBillingFeatureApi(HighlightedMemberModule instance) {
    return checkedInAppBillingFeatureApi(instance);
  }

  public static InAppBillingFeatureApi checkedInAppBillingFeatureApi(HighlightedMemberModule instance) {
    return Preconditions.checkNotNull(instance.provideInAppBillingFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
