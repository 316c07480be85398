/*
 * Supplies the SearchMembersFragment returned by SearchMembersUIModule.provideFragment, with no
 * caching: every get calls the module again. get, provideFragment and proxyProvideFragment form a
 * chain of delegations ending in that module call.
 */
package belrevia.feature.search_members.impl.presentation.di;

import belrevia.feature.search_members.impl.presentation.SearchMembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMembersUIModule_FragmentFactory implements Factory<SearchMembersFragment> {
  private final SearchMembersUIModule module;

  public SearchMembersUIModule_FragmentFactory(SearchMembersUIModule module) {
    this.module = module;
  }

  @Override
  public SearchMembersFragment get() {
    return provideFragment(module);
  }

  public static SearchMembersUIModule_FragmentFactory create(SearchMembersUIModule module) {
    return new SearchMembersUIModule_FragmentFactory(module);
  }

  public static SearchMembersFragment provideFragment(SearchMembersUIModule instance) {
    return proxyProvideFragment(instance);
  }

  public static SearchMembersFragment proxyProvideFragment(SearchMembersUIModule instance) {
    // A null fragment from the module throws NullPointerException rather than being passed on to
    // the binder.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
