/*
 * Assembles InviteFriendsDependencies from five inputs by passing them to
 * InviteFriendsModule.provideInviteFriendsFeatureDependencies: a Context, the profile and billing
 * feature apis, a DispatchersProvider and a Cicerone Router. The constructor and create() only
 * store the module and the five providers, and nothing is resolved until get() or provideInstance
 * runs. Both resolve every provider and funnel into provideInviteFriendsDependencies, which calls
 * the module and turns a null result into a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory implements Factory<InviteFriendsDependencies> {
  private final InviteFriendsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<InAppBillingFeatureApi> billingApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Router> routerProvider;

  /**
   * Each provider has a distinct type parameter, so passing them in the wrong order fails to
   * compile instead of silently miswiring the inputs.
   */
  public InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory(
      InviteFriendsModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<InAppBillingFeatureApi> billingApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileApiProvider = profileApiProvider;
    this.billingApiProvider = billingApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InviteFriendsDependencies get() {
    // Java evaluates arguments left to right, so the providers are called in the order context,
    // profile api, billing api, dispatchers, router. If one throws, the later providers are not
    // called and the module is never reached.
    return provideInviteFriendsDependencies(module, contextProvider.get(), profileApiProvider.get(), billingApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory create(
      InviteFriendsModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<InAppBillingFeatureApi> billingApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    return new InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory(module, contextProvider, profileApiProvider, billingApiProvider, dispatchersProvider, routerProvider);
  }

  public static InviteFriendsDependencies provideInstance(
      InviteFriendsModule instance, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<InAppBillingFeatureApi> billingApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    return provideInviteFriendsDependencies(instance, contextProvider.get(), profileApiProvider.get(), billingApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static InviteFriendsDependencies provideInviteFriendsDependencies(
      InviteFriendsModule instance, Context context, MyProfileFeatureApi profileApi,
      InAppBillingFeatureApi billingApi, DispatchersProvider dispatchers, Router router) {
    // The module receives the values in the order they were resolved, with no per-argument
    // checking here; only the combined result is checked for null.
    return Preconditions.checkNotNull(instance.provideInviteFriendsFeatureDependencies(context, profileApi, billingApi, dispatchers, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
