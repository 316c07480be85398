/*
 * Builds an AccountsDataSourceImpl from a Context and an ActivityManagerDataSource, each supplied
 * through its own Provider. Both providers are resolved only when an instance is requested, never
 * when the factory is created.
 */
package belrevia.feature.device_accounts.impl.data;

import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountsDataSourceImpl_Factory implements Factory<AccountsDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerDataSource> activityManagerDataSourceProvider;

  public AccountsDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.activityManagerDataSourceProvider = activityManagerDataSourceProvider;
  }

  @Override
  public AccountsDataSourceImpl get() {
    return newInstance(contextProvider, activityManagerDataSourceProvider);
  }

  public static AccountsDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider) {
    return new AccountsDataSourceImpl_Factory(contextProvider, activityManagerDataSourceProvider);
  }

  public static AccountsDataSourceImpl newInstance(Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider) {
    // Java evaluates arguments left to right. The Context is fetched before the
    // ActivityManagerDataSource, and if fetching the Context throws, the second provider is never
    // called. Each call builds a new, uncached instance.
    return new AccountsDataSourceImpl(contextProvider.get(), activityManagerDataSourceProvider.get());
  }
}
