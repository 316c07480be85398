/*
 * Builds a LikeOrNotRepositoryImpl from three providers: an API service, a news data source and an
 * unlock-likes DAO. create and the constructor only store the providers. get calls newInstance,
 * which resolves each provider once and passes the values to the repository constructor.
 */
package belrevia.feature.like_or_not.impl.data;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeOrNotRepositoryImpl_Factory implements Factory<LikeOrNotRepositoryImpl> {
  private final Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<UnlockLikesDao> unlockLikesDaoProvider;

  public LikeOrNotRepositoryImpl_Factory(Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider) {
    this.likeOrNotApiServiceProvider = likeOrNotApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.unlockLikesDaoProvider = unlockLikesDaoProvider;
  }

  @Override
  public LikeOrNotRepositoryImpl get() {
    // Nothing is cached here, so each get creates a new repository; sharing one instance needs a
    // caching wrapper such as DoubleCheck.
    return newInstance(likeOrNotApiServiceProvider, globalNewsDataSourceProvider, unlockLikesDaoProvider);
  }

  public static LikeOrNotRepositoryImpl_Factory create(
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider) {
    return new LikeOrNotRepositoryImpl_Factory(likeOrNotApiServiceProvider, globalNewsDataSourceProvider, unlockLikesDaoProvider);
  }

  public static LikeOrNotRepositoryImpl newInstance(Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider) {
    // Providers are asked in constructor-argument order, API service first, and their values are
    // passed on without a null check.
    return new LikeOrNotRepositoryImpl(likeOrNotApiServiceProvider.get(), globalNewsDataSourceProvider.get(), unlockLikesDaoProvider.get());
  }
}
