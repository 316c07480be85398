/*
 * Assembles the unlock-likes object graph from an UnlockLikesDependencies object and an
 * UnlockLikesModule. A Builder collects both, supplies a default module when none is set, and
 * refuses to build without dependencies. During construction each upstream service gets a small
 * Provider that reads it from dependencies on demand and rejects null. These providers feed the
 * module's store factory, which is wrapped so the store is created once, on the first request, and
 * then reused. Dispatchers, router and popup starter are read from dependencies again on every
 * call.
 */
package belrevia.feature.unlock_likes.impl.di;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter;
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnlockLikesComponent implements UnlockLikesComponent {
  private DispatchersProviderDelegate dispatchersProviderProvider;

  private UnlockLikesDaoDelegate unlockLikesDaoProvider;

  private MemberSpendCoinsApiServiceDelegate memberSpendCoinsApiServiceProvider;

  private MyProfileDataSourceDelegate myProfileDataSourceProvider;

  private GlobalNewsDataSourceDelegate globalNewsDataSourceProvider;

  /**
   * A cached provider. The first store() call runs the module factory, which pulls all five
   * delegates; every later call returns that same store.
   */
  private Provider<UnlockLikesStore> unlockLikesStoreProvider;

  /**
   * Kept for the pass-through methods dispatchersProvider(), router() and popupStarter(), which
   * read it directly rather than through a delegate.
   */
  private UnlockLikesDependencies dependencies;

  /**
   * Reached only through Builder.build(), which has already ensured that dependencies is set and
   * module is not null.
   */
  private DaggerUnlockLikesComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five delegates must be created before the store provider, because create() captures their
   * references at that point. Built in the other order, the factory would hold null providers.
   */
  private void initialize(final Builder builder) {
    this.dispatchersProviderProvider = new DispatchersProviderDelegate(builder.dependencies);
    this.unlockLikesDaoProvider = new UnlockLikesDaoDelegate(builder.dependencies);
    this.memberSpendCoinsApiServiceProvider = new MemberSpendCoinsApiServiceDelegate(builder.dependencies);
    this.myProfileDataSourceProvider = new MyProfileDataSourceDelegate(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceDelegate(builder.dependencies);
    // DoubleCheck.provider memoizes the factory. The store and its inputs are resolved lazily on
    // the first get(), and only once per component, even when several threads call it.
    this.unlockLikesStoreProvider = DoubleCheck.provider(UnlockLikesModule_ProvideUnlockLikesStoreFactory.create(builder.module, dispatchersProviderProvider, unlockLikesDaoProvider, memberSpendCoinsApiServiceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider));
  }

  /**
   * Not cached: each call asks dependencies again and throws a NullPointerException with this
   * message if it returns null.
   */
  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Always returns the single memoized store, so every caller of one component shares it.
   */
  @Override
  public UnlockLikesStore store() {
    return unlockLikesStoreProvider.get();
  }

  /**
   * Passed straight through from dependencies on every call, and rejected if it is null.
   */
  @Override
  public UnlockLikesRouter router() {
    return Preconditions.checkNotNull(dependencies.router(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupStarter popupStarter() {
    return Preconditions.checkNotNull(dependencies.popupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the module and the dependencies. Only build() turns them into a component.
   */
  public static final class Builder {
    private UnlockLikesModule module;

    private UnlockLikesDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, rather than letting build() fall back
     * to the default module.
     */
    public Builder setModule(UnlockLikesModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null here as well. Omitting this call entirely is caught later, in build().
     */
    public Builder setDependencies(UnlockLikesDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * A missing module is replaced by a new UnlockLikesModule, but missing dependencies is fatal:
     * checkBuilderRequirement throws an IllegalStateException that names UnlockLikesDependencies.
     */
    public UnlockLikesComponent build() {
      if(module == null) {
        this.module = new UnlockLikesModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, UnlockLikesDependencies.class);
      return new DaggerUnlockLikesComponent(this);
    }

    /**
     * Read the builder's fields as they stand. Before build() has run, module is still null if
     * setModule was never called.
     */
    static UnlockLikesModule module(Builder builder) {
      return builder.module;
    }

    static UnlockLikesDependencies dependencies(Builder builder) {
      return builder.dependencies;
    }
  }

  /**
   * Defers the lookup: dependencies.dispatchersProvider() is called on each get(), not at
   * construction, and a null result fails with a NullPointerException.
   */
  private static class DispatchersProviderDelegate implements Provider<DispatchersProvider> {
    private final UnlockLikesDependencies dependencies;

    DispatchersProviderDelegate(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps dependencies.dao() in the same way. The component calls it only when the store is first
   * built.
   */
  private static class UnlockLikesDaoDelegate implements Provider<UnlockLikesDao> {
    private final UnlockLikesDependencies dependencies;

    UnlockLikesDaoDelegate(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UnlockLikesDao get() {
      return Preconditions.checkNotNull(dependencies.dao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the coin-spending API service from dependencies, applying the same null check on each
   * get().
   */
  private static class MemberSpendCoinsApiServiceDelegate implements Provider<MemberSpendCoinsApiService> {
    private final UnlockLikesDependencies dependencies;

    MemberSpendCoinsApiServiceDelegate(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.memberSpendCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads myProfileDataSource() from dependencies each time it is asked and rejects a null value.
   */
  private static class MyProfileDataSourceDelegate implements Provider<MyProfileDataSource> {
    private final UnlockLikesDependencies dependencies;

    MyProfileDataSourceDelegate(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.myProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads globalNewsDataSource() from dependencies lazily and rejects null. It is the last
   * argument handed to the store factory.
   */
  private static class GlobalNewsDataSourceDelegate implements Provider<GlobalNewsDataSource> {
    private final UnlockLikesDependencies dependencies;

    GlobalNewsDataSourceDelegate(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.globalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
