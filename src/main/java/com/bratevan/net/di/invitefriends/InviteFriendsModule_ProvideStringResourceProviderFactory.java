/*
 * Dagger factory that produces an InviteFriendsStringResourceProvider by taking a ContextHolder
 * from its provider and passing it to the module's createStringResourceProvider. get() resolves
 * the holder again on each call and caches nothing, so each call returns whatever the module
 * builds then. The public static helper can be called with a module and holder directly, without a
 * factory instance.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFriendsModule_ProvideStringResourceProviderFactory
    implements Factory<InviteFriendsStringResourceProvider> {
  private InviteFriendsModule module;

  /**
   * Queried once per get() call.
   */
  private Provider<ContextHolder> holderProvider;

  public InviteFriendsModule_ProvideStringResourceProviderFactory(
      InviteFriendsModule module, Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  /**
   * Static counterpart of the public constructor; it only forwards both arguments.
   */
  public static InviteFriendsModule_ProvideStringResourceProviderFactory create(
      InviteFriendsModule module, Provider<ContextHolder> holderProvider) {
    return new InviteFriendsModule_ProvideStringResourceProviderFactory(module, holderProvider);
  }

  @Override
  public InviteFriendsStringResourceProvider get() {
    return provideStringResourceProvider(module, holderProvider.get());
  }

  /** Proxies {@link InviteFriendsModule#createStringResourceProvider(ContextHolder)}. */
  public static InviteFriendsStringResourceProvider provideStringResourceProvider(
      InviteFriendsModule instance, ContextHolder holder) {
    // The module's result passes Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.createStringResourceProvider(holder));
  }
}
