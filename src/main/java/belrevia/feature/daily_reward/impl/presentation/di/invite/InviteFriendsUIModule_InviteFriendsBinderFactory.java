/*
 * Builds an InviteFriendsBinder by resolving five dependencies from providers and passing them to
 * the module's provideBinder. get delegates to provideBinderFromProviders, which calls each
 * provider's get and then proxyProvideInviteFriendsBinder, which null-checks the result. The
 * factory caches nothing, so every get calls every provider and provideBinder again. A single
 * shared binder depends on the caller wrapping this factory, as the component does with
 * DoubleCheck.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter;
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsBinder;
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsUIModule_InviteFriendsBinderFactory implements Factory<InviteFriendsBinder> {
  private final InviteFriendsUIModule module;

  /**
   * Read once per get; when wired by the component, this is the module's fragment factory.
   */
  private final Provider<InviteFriendsFragment> fragmentProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<InviteFriendsRouter> inviteFriendsRouterProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no effect on the
   * parent component.
   */
  public InviteFriendsUIModule_InviteFriendsBinderFactory(InviteFriendsUIModule module,
      Provider<InviteFriendsFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InviteFriendsRouter> inviteFriendsRouterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.freeCoinsRepositoryProvider = freeCoinsRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.inviteFriendsRouterProvider = inviteFriendsRouterProvider;
  }

  /**
   * Static creator that the component uses; its parameter order matches the constructor's.
   */
  public static InviteFriendsUIModule_InviteFriendsBinderFactory create(InviteFriendsUIModule module,
      Provider<InviteFriendsFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InviteFriendsRouter> inviteFriendsRouterProvider) {
    return new InviteFriendsUIModule_InviteFriendsBinderFactory(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, inviteFriendsRouterProvider);
  }

  public static InviteFriendsBinder provideBinderFromProviders(InviteFriendsUIModule module,
      Provider<InviteFriendsFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InviteFriendsRouter> inviteFriendsRouterProvider) {
    // Java evaluates these get calls left to right; if one throws, the later providers are not
    // called and provideBinder is never reached.
    return proxyProvideInviteFriendsBinder(module, fragmentProvider.get(), dispatchersProvider.get(), freeCoinsRepositoryProvider.get(), myProfileDataSourceProvider.get(), inviteFriendsRouterProvider.get());
  }

  public static InviteFriendsBinder proxyProvideInviteFriendsBinder(InviteFriendsUIModule instance,
      InviteFriendsFragment fragment, DispatchersProvider dispatchers,
      FreeCoinsRepository freeCoinsRepository, MyProfileDataSource myProfileDataSource,
      InviteFriendsRouter router) {
    // A null binder from the module becomes a NullPointerException with this message instead of
    // being handed to the fragment.
    return Preconditions.checkNotNull(instance.provideBinder(fragment, dispatchers, freeCoinsRepository, myProfileDataSource, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InviteFriendsBinder get() {
    // Passes the stored fields in the same order as the static method's parameters, so that each
    // provider lands on the matching type.
    return provideBinderFromProviders(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, inviteFriendsRouterProvider);
  }
}
