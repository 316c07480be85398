/*
 * Produces a SearchMembersBinder by resolving a fragment, a store and a dispatchers provider and
 * passing them to SearchMembersUIModule.provideBinder. get delegates to the static
 * provideDailyRewardBinder, which calls get on each provider in the order fragment, store,
 * dispatchers. It then calls proxyProvideDailyRewardBinder, which invokes the module and rejects a
 * null result. No instance is cached here: each get builds a new binder. Callers that want one
 * shared binder wrap this factory, as DaggerSearchMembersUIComponent does with DoubleCheck.
 */
package belrevia.feature.search_members.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.search_members.api.domain.SearchMembersStore;
import belrevia.feature.search_members.impl.presentation.SearchMembersBinder;
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersUIModule_DailyRewardBinderFactory implements Factory<SearchMembersBinder> {
  private final SearchMembersUIModule module;

  private final Provider<SearchMembersFragment> fragmentProvider;

  private final Provider<SearchMembersStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SearchMembersUIModule_DailyRewardBinderFactory(SearchMembersUIModule module,
      Provider<SearchMembersFragment> fragmentProvider, Provider<SearchMembersStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchMembersBinder get() {
    return provideDailyRewardBinder(module, fragmentProvider, storeProvider, dispatchersProvider);
  }

  public static SearchMembersUIModule_DailyRewardBinderFactory create(SearchMembersUIModule module,
      Provider<SearchMembersFragment> fragmentProvider, Provider<SearchMembersStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SearchMembersUIModule_DailyRewardBinderFactory(module, fragmentProvider, storeProvider, dispatchersProvider);
  }

  public static SearchMembersBinder provideDailyRewardBinder(SearchMembersUIModule instance,
      Provider<SearchMembersFragment> fragmentProvider, Provider<SearchMembersStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Each call resolves all three providers afresh; a provider that itself creates objects yields
    // new ones every time.
    return proxyProvideDailyRewardBinder(instance, fragmentProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static SearchMembersBinder proxyProvideDailyRewardBinder(SearchMembersUIModule instance,
      SearchMembersFragment fragment, SearchMembersStore store, DispatchersProvider dispatchersProvider) {
    // A null from provideBinder throws NullPointerException with this message instead of being
    // returned to the caller.
    return Preconditions.checkNotNull(instance.provideBinder(fragment, store, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
