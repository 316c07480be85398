/*
 * Assembles the like-or-not feature's objects from one LikeOrNotFeatureDependencies instance
 * supplied through the nested Builder. build() creates the component, whose constructor stores the
 * dependencies and then runs initialize(). initialize() wraps three dependency getters in small
 * Provider adapters and hands them to the repository factory. Dagger's DoubleCheck wraps that
 * factory, so each component creates at most one repository and returns it on every later call.
 * The DAO, news source and API service getters are not cached and ask the dependencies object
 * again on each call.
 */
package belrevia.feature.like_or_not.impl.di;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository;
import belrevia.feature.like_or_not.impl.data.LikeOrNotRepositoryImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikeOrNotFeatureComponent extends LikeOrNotFeatureComponent {
  /**
   * Three adapters from here down are the repository factory's inputs. Each one reads its
   * dependency getter only when its own get() is called, not when initialize() creates it.
   */
  private belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_likeOrNotApiService likeOrNotApiServiceProvider;

  private belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  private belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_unlockLikesDao unlockLikesDaoProvider;

  private LikeOrNotRepositoryImpl_Factory repositoryFactory;

  /**
   * Raw Provider, so getLikeOrNotRepository() must cast. It wraps repositoryFactory in
   * DoubleCheck: the first get() builds the repository, and every later get() returns that same
   * instance, with locking for concurrent first calls.
   */
  private Provider repositoryProvider;

  /**
   * Used only by the three pass-through getters below. The constructor sets it before initialize()
   * runs.
   */
  private LikeOrNotFeatureDependencies dependencies;

  /**
   * Every adapter reads the Builder's dependencies, so this only works after build() has checked
   * that setDependencies() was called. A second component built from the same Builder gets its own
   * adapters and its own repository.
   */
  private void initialize(final Builder builder) {
    this.likeOrNotApiServiceProvider = new belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_likeOrNotApiService(Builder.getDependencies(builder));
    this.globalNewsDataSourceProvider = new belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_globalNewsDataSource(Builder.getDependencies(builder));
    this.unlockLikesDaoProvider = new belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_unlockLikesDao(Builder.getDependencies(builder));
    this.repositoryFactory = LikeOrNotRepositoryImpl_Factory.create(likeOrNotApiServiceProvider, globalNewsDataSourceProvider, unlockLikesDaoProvider);
    this.repositoryProvider = DoubleCheck.provider(repositoryFactory);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public UnlockLikesDao getUnlockLikesDao() {
    // Not memoized: each call asks the dependencies object again. A null result throws
    // NullPointerException with the shown message rather than being returned.
    return Preconditions.checkNotNull(dependencies.getUnlockLikesDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LikeOrNotRepository getLikeOrNotRepository() {
    // The cast is safe only because repositoryProvider wraps the repository factory set up in
    // initialize().
    return (LikeOrNotRepository) repositoryProvider.get();
  }

  @Override
  public LikeOrNotApiService getLikeOrNotApiService() {
    return Preconditions.checkNotNull(dependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing
   * dependencies object.
   */
  private DaggerLikeOrNotFeatureComponent(final Builder builder) {
    this.dependencies = Builder.getDependencies(builder);

    initialize(builder);
  }

  public static final class Builder {
    private LikeOrNotFeatureDependencies dependencies;

    private Builder() { }

    static LikeOrNotFeatureDependencies getDependencies(final Builder builder) {
      return builder.dependencies;
    }

    public LikeOrNotFeatureComponent build() {
      // Throws IllegalStateException when setDependencies() was never called, so a component never
      // exists without its dependencies.
      Preconditions.checkBuilderRequirement(dependencies, LikeOrNotFeatureDependencies.class);
      return new DaggerLikeOrNotFeatureComponent(this);
    }

    public Builder setDependencies(final LikeOrNotFeatureDependencies dependencies) {
      // Rejects null at once with NullPointerException. Calling it again replaces the earlier
      // value, and build() uses whichever value was set last.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Bridges the dependencies interface to a Provider. The getter runs on each get() and a null
   * result throws NullPointerException. The next two adapters do the same for their own getters.
   */
  private static class belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_likeOrNotApiService implements Provider<LikeOrNotApiService> {
    private final LikeOrNotFeatureDependencies dependencies;

    belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_likeOrNotApiService(
        final LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LikeOrNotApiService get() {
      return Preconditions.checkNotNull(dependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final LikeOrNotFeatureDependencies dependencies;

    belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_globalNewsDataSource(
        final LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_unlockLikesDao implements Provider<UnlockLikesDao> {
    private final LikeOrNotFeatureDependencies dependencies;

    belrevia_feature_like_or_not_impl_di_LikeOrNotFeatureDependencies_unlockLikesDao(
        final LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UnlockLikesDao get() {
      return Preconditions.checkNotNull(dependencies.getUnlockLikesDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
