/*
 * Builds IabOnBoardManager objects for the dependency graph. create() stores a provider for the
 * Android Context and a provider for MyProfileDataSource, and each get() passes both to
 * newInstance, which resolves them and constructs a new manager that this class never caches.
 */
package belrevia.feature.inapp_billing.impl.data;

import android.content.Context;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IabOnBoardManager_Factory implements Factory<IabOnBoardManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  public IabOnBoardManager_Factory(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  @Override
  public IabOnBoardManager get() {
    return newInstance(contextProvider, myProfileDataSourceProvider);
  }

  public static IabOnBoardManager_Factory create(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    return new IabOnBoardManager_Factory(contextProvider, myProfileDataSourceProvider);
  }

  public static IabOnBoardManager newInstance(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the profile source,
    // and if either provider throws, no manager is built.
    return new IabOnBoardManager(contextProvider.get(), myProfileDataSourceProvider.get());
  }
}
