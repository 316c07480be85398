/*
 * Wires the search-members screen: a Builder takes a SearchMembersUIModule and a
 * SearchMembersComponent, and the component built from them injects a SearchMembersBinder into a
 * SearchMembersFragment. initialize chains providers so that the binder factory pulls the fragment
 * from the module and pulls the store and dispatchers from the parent component. The binder
 * provider is wrapped in DoubleCheck. The first inject call builds the binder, and every later
 * inject on the same component instance gets that same binder.
 */
package belrevia.feature.search_members.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.search_members.api.domain.SearchMembersStore;
import belrevia.feature.search_members.impl.di.SearchMembersComponent;
import belrevia.feature.search_members.impl.presentation.SearchMembersBinder;
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment;
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchMembersUIComponent implements SearchMembersUIComponent {
  /**
   * Adapter that reads the store from the parent component whenever get is called; since the
   * binder is cached, that happens once per component.
   */
  private belrevia_feature_search_members_impl_di_SearchMembersComponent_provideSearchMembersStore provideSearchMembersStoreProvider;

  private belrevia_feature_search_members_impl_di_SearchMembersComponent_provideDispatchersProvider provideDispatchersProvider;

  /**
   * Holds the single binder for this component, created lazily on the first get.
   */
  private Provider<SearchMembersBinder> provideDailyRewardBinderProvider;

  private SearchMembersUIModule_FragmentFactory fragmentProvider;

  private DaggerSearchMembersUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three source providers must be assigned before the binder factory is created, because
   * create stores the references it receives; assigning them afterwards would leave null inside
   * the factory.
   */
  private void initialize(final Builder builder) {
    this.fragmentProvider = SearchMembersUIModule_FragmentFactory.create(builder.uiModule);
    this.provideSearchMembersStoreProvider = new belrevia_feature_search_members_impl_di_SearchMembersComponent_provideSearchMembersStore(builder.component);
    this.provideDispatchersProvider = new belrevia_feature_search_members_impl_di_SearchMembersComponent_provideDispatchersProvider(builder.component);
    // DoubleCheck keeps the first binder it creates, so the fragment, store and dispatchers are
    // each fetched only once per component.
    this.provideDailyRewardBinderProvider = DoubleCheck.provider(SearchMembersUIModule_DailyRewardBinderFactory.create(builder.uiModule, fragmentProvider, provideSearchMembersStoreProvider, provideDispatchersProvider));
  }

  @Override
  public void inject(SearchMembersFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The binder handed in is built from the fragment supplied by the module's provideFragment, not
   * from the instance passed here; a fragment injected twice on one component receives the same
   * binder.
   */
  private SearchMembersFragment injectFragment(SearchMembersFragment instance) {
    SearchMembersFragment_MembersInjector.injectBinder(instance, provideDailyRewardBinderProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchMembersUIModule uiModule;

    private SearchMembersComponent component;

    private Builder() {
    }

    public Builder setUiModule(SearchMembersUIModule uiModule) {
      // Null is rejected at once with a NullPointerException rather than at build time.
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder setComponent(SearchMembersComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Both setters must have been called first; checkBuilderRequirement throws
     * IllegalStateException naming the missing module or component class.
     */
    public SearchMembersUIComponent build() {
      Preconditions.checkBuilderRequirement(uiModule, SearchMembersUIModule.class);
      Preconditions.checkBuilderRequirement(component, SearchMembersComponent.class);
      return new DaggerSearchMembersUIComponent(this);
    }
  }

  private static class belrevia_feature_search_members_impl_di_SearchMembersComponent_provideSearchMembersStore implements Provider<SearchMembersStore> {
    private final SearchMembersComponent component;

    belrevia_feature_search_members_impl_di_SearchMembersComponent_provideSearchMembersStore(
        SearchMembersComponent component) {
      this.component = component;
    }

    @Override
    public SearchMembersStore get() {
      // A null store from the parent component raises NullPointerException with this message
      // instead of reaching the binder.
      return Preconditions.checkNotNull(component.provideSearchMembersStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_search_members_impl_di_SearchMembersComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
    private final SearchMembersComponent component;

    belrevia_feature_search_members_impl_di_SearchMembersComponent_provideDispatchersProvider(
        SearchMembersComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      // Same null check as for the store, applied to the dispatchers provider.
      return Preconditions.checkNotNull(component.provideDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
