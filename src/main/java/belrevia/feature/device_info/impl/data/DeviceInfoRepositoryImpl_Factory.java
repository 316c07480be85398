/*
 * Builds a DeviceInfoRepositoryImpl from five collaborators: a Context, a
 * MemberProfileApiServiceV2, a MemberApiService, a ServerDrivenAppConfigDataSource and an
 * ApplicationCoroutineScope. Each is supplied through its own Provider and stored as given.
 * Nothing is resolved until get or newInstance runs, and each run builds a new repository. Any
 * caching is left to the wrapper around this factory.
 */
package belrevia.feature.device_info.impl.data;

import android.content.Context;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<MemberApiService> memberApiServiceProvider;

  private final Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public DeviceInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.serverDrivenAppConfigDataSourceProvider = serverDrivenAppConfigDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    // Passes the stored providers rather than resolved values, so all lookups happen inside
    // newInstance.
    return newInstance(contextProvider, memberProfileApiServiceProvider, memberApiServiceProvider, serverDrivenAppConfigDataSourceProvider, scopeProvider);
  }

  public static DeviceInfoRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Only stores the five providers and does not call any of them, so creating the factory is
    // cheap and cannot fail on a missing dependency.
    return new DeviceInfoRepositoryImpl_Factory(contextProvider, memberProfileApiServiceProvider, memberApiServiceProvider, serverDrivenAppConfigDataSourceProvider, scopeProvider);
  }

  public static DeviceInfoRepositoryImpl newInstance(Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Arguments are resolved left to right in the order the constructor takes them, ending with
    // the scope. If, for example, the third provider (memberApiService) throws, the last two are
    // never called and no repository is made. Each call yields a fresh repository.
    return new DeviceInfoRepositoryImpl(contextProvider.get(), memberProfileApiServiceProvider.get(), memberApiServiceProvider.get(), serverDrivenAppConfigDataSourceProvider.get(), scopeProvider.get());
  }
}
